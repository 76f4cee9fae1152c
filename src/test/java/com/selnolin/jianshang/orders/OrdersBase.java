/*
 * Helpers that let other users act through the in-process server while the app's order tab is
 * driven on screen. post() and its wrappers set up users and tasks, task(), balance() and single()
 * read the server store back, and orders(), row(), opened() and bind() reach the order list. Every
 * tap is followed by settle(), so asynchronous loads end before the next assertion.
 */
package com.selnolin.jianshang.orders;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selnolin.jianshang.AppTest;
import com.selnolin.jianshang.ui.MainActivity;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;

import jianshang.server.Store;

import org.json.JSONObject;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the order tests: other users act through the server paths, the publisher through the app. */
abstract class OrdersBase extends AppTest {

    /**
     * Status tabs 1 to 5 of the order tab, in that order; row() indexes it with tab − 1.
     */
    private static final int[] TABS = {R.id.tv_zhuangtai1, R.id.tv_zhuangtai2, R.id.tv_zhuangtai3, R.id.tv_zhuangtai4, R.id.tv_zhuangtai5};

    /** A server path another device calls; must succeed. */
    JSONObject post(String path, Object... kv) {
        // Every value is turned to text with String.valueOf, so ints pass as digits and a null
        // passes as "null".
        String[] text = new String[kv.length];
        for (int i = 0; i < kv.length; i++) text[i] = String.valueOf(kv[i]);
        JSONObject reply = call(path, text);
        // A reply whose code is not "1" fails the test, with the path and the reply in the
        // message.
        assertEquals(path + " " + reply, "1", reply.optString("code"));
        return reply;
    }

    int user(String mobile) {
        return Integer.parseInt(newUser(mobile).optString("uid"));
    }

    /** Publishes a task of uid's; kv: the publish path's fields. */
    int publish(int uid, String path, Object... kv) {
        // Six slots go first for uid, a fixed start time and a fixed start address, then the
        // caller's fields; a field given twice is sent twice.
        Object[] all = new Object[kv.length + 6];
        System.arraycopy(new Object[]{"uid", uid, "work_starttime", "2030-01-01 09:00", "work_start_addr", "人民广场"}, 0, all, 0, 6);
        System.arraycopy(kv, 0, all, 6, kv.length);
        return post(path, all).optJSONObject("data").optInt("id");
    }

    void pay(int uid, int orderid) {
        post("/api/pay/notify", "uid", uid, "orderid", orderid, "pay_type", "1");
    }

    /** The taker is seen near the task (the Found list notes where they are), then takes it. */
    int take(int uid, int orderid, Object... quote) {
        post("/api/find/findlist", "uid", uid, "lng", "121.47", "lat", "31.23", "index", 1);
        // Without a quote bj_price is sent empty; the reply's data is the id of the taker's own
        // record.
        Object[] kv = {"uid", uid, "orderid", orderid, "bj_price", quote.length > 0 ? quote[0] : ""};
        return post("/api/find/order", kv).optInt("data");
    }

    Store.Task task(int id) {
        // Linear scans of the live store; they give null, or −1 for balance, when no entry has the
        // id.
        for (Store.Task t : server.store().tasks) if (t.id == id) return t;
        return null;
    }

    double balance(int uid) {
        for (Store.User u : server.store().users) if (u.id == uid) return u.balance;
        return -1;
    }

    Store.Single single(int id) {
        for (Store.Single s : server.store().singles) if (s.id == id) return s;
        return null;
    }

    /** Logs uid in and opens the order tab of the app. */
    MainActivity orders(int uid) {
        // The login state is written to preferences before the app starts, so MainActivity opens
        // logged in as uid.
        PreferencesUtils.putString(app(), "User_id", String.valueOf(uid));
        PreferencesUtils.putString(app(), "key", "k");
        PreferencesUtils.putInt(app(), "isLogin", 1);
        MainActivity main = startApp();
        click(main, R.id.home_fragment_ll_4);
        return main;
    }

    /** Row pos (from 1) of status tab 1..5 of the order tab. */
    View row(MainActivity main, int tab, int pos) {
        click(main, TABS[tab - 1]);
        return row((XRecyclerView) main.findViewById(R.id.list_order), pos);
    }

    /** The detail screen a tap on that row opens. */
    Intent opened(MainActivity main, int tab, int pos) {
        row(main, tab, pos).performClick();
        settle();
        return nextStarted(main);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a button of the dialog on screen. */
    static void answer(int button) {
        // The button is looked up under the latest dialog's content view, so only that dialog's
        // buttons are reached.
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), button);
    }

    static void click(View row, int id) {
        row.findViewById(id).performClick();
        settle();
    }

    /** Binds a row's holder to another position, as the list does when it recycles the row on scrolling. */
    static View bind(View row, int position) {
        // The row's parent is its RecyclerView; the adapter binds the row's own holder to the
        // given position, and the same view comes back.
        RecyclerView list = (RecyclerView) row.getParent();
        list.getAdapter().bindViewHolder(list.getChildViewHolder(row), position);
        return row;
    }
}
