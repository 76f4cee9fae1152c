/*
 * Drives the app's order tab through whole task lifecycles. Publisher and taker users are made
 * through server paths, and some of their steps are posted there too. Then the MainActivity's five
 * status tabs and row buttons are tapped, and the rows, the started intents and the shared server
 * store are checked. Each step relies on the one before, since every tap changes task state on the
 * same server and the same MainActivity is reused across tabs. The last two tests rebind a row's
 * holder to another position to check that recycled rows show their own kind's views.
 */
package com.selnolin.jianshang.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.MainActivity;
import com.selnolin.jianshang.ui.activity.MyOrderDaiQueRenActivity;
import com.selnolin.jianshang.ui.activity.OrderDaiQueRenActivity;
import com.selnolin.jianshang.ui.activity.OrderPayActivity;
import com.selnolin.jianshang.ui.bean.MyOrderBean;
import com.selnolin.jianshang.ui.bean.OrderBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderFragmentTest extends OrdersBase {

    @Test
    public void publishedOrdersByStatusWithTheirRowActions() {
        int p = user("13800000001"), t = user("13800000002");
        int a = publish(p, "/index/generalPub", "title", "搬家", "price", "50");
        int b = publish(p, "/index/generalPub", "title", "取快递", "price", "20");
        MainActivity main = orders(p);

        // b was published after a and is row 1, with a below it at row 2 until b is cancelled.
        View first = row(main, 1, 1);
        assertEquals("取快递", text(first, R.id.tv_renwuzhu));
        assertEquals("待确认", text(first, R.id.tv_zhuangtai));
        assertEquals("立即支付", text(first, R.id.confirm_alarm));
        click(first, R.id.confirm_alarm);
        // The pay button starts the pay screen straight from the list, with b's id and its price
        // of 20 as string extras.
        Intent pay = nextStarted(main);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(String.valueOf(b), pay.getStringExtra("orderid"));
        assertEquals("20", pay.getStringExtra("price"));
        assertEquals("搬家", text(row(main, 1, 2), R.id.tv_renwuzhu));
        // Cancelling from the row removes b from tab 1, so a moves up to row 1 and row 2 is gone;
        // the server records b at state 6.
        click(first, R.id.cancel_alarm);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(6, task(b).state);
        assertEquals("搬家", text(row(main, 1, 1), R.id.tv_renwuzhu));
        assertNull(row(main, 1, 2));
        // Once a is paid through the server path, its row's button changes from pay to 加价, which
        // opens the raise dialog.
        pay(p, a);
        View paid = row(main, 1, 1);
        assertEquals("加价", text(paid, R.id.confirm_alarm));
        click(paid, R.id.confirm_alarm);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_renshu)).setText(".");
        // A lone dot in the amount field must not break the dialog: the per-order line still reads
        // 50.0/单, from a's price of 50.
        assertEquals("50.0/单", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_qibujia));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_renshu)).setText("10");
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.cb_tiaoyue)).setChecked(true);
        // Confirming with the agreement box ticked starts the next screen with laizi 3, and the
        // server stores an addon of 10.
        answer(R.id.confirm_alarm);
        assertEquals("3", nextStarted(main).getStringExtra("laizi"));
        assertEquals(10, server.store().addons.get(0).amount, 0.001);

        // someone takes it; the notification of it reloads the tab
        take(t, a);
        // The broadcast carries the app's category and a notification id; settle() lets the reload
        // it triggers finish.
        app().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").addCategory("cn.jianshang.user")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1));
        settle();
        // The list is read without tapping tab 1 again, so an empty row 1 shows that the broadcast
        // alone reloaded it after a was taken.
        assertNull(row((RecyclerView) main.findViewById(R.id.list_order), 1));

        // Tab 2 row 1 is now a; its detail screen gets laizi 1, lanmu 2 and the whole
        // OrderBean.DataBean as a serializable extra.
        Intent detail = opened(main, 2, 1);
        assertEquals(OrderDaiQueRenActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("laizi"));
        assertEquals("2", detail.getStringExtra("lanmu"));
        assertEquals(String.valueOf(a), ((OrderBean.DataBean) detail.getSerializableExtra("data")).getOid());
        // Each button moves a to the next tab: confirm in tab 2 gives state 3, then cancel_alarm03
        // in tab 3 with the dialog confirmed gives state 4 and pays t the full 50.
        click(row(main, 2, 1), R.id.confirm_alarm00);
        assertEquals(3, task(a).state);
        click(row(main, 3, 1), R.id.cancel_alarm03);
        answer(R.id.confirm_alarm);
        assertEquals(4, task(a).state);
        assertEquals(50, balance(t), 0.001);
        assertEquals("待评价", text(row(main, 4, 1), R.id.tv_zhuangtai));

        // Tab 5 holds the cancelled b; its detail extras differ from the open order's by lanmu 4
        // and quxiao 1.
        View done = row(main, 5, 1);
        assertEquals("已取消", text(done, R.id.tv_zhuangtai));
        detail = opened(main, 5, 1);
        assertEquals("4", detail.getStringExtra("lanmu"));
        assertEquals("1", detail.getStringExtra("quxiao"));
    }

    @Test
    public void ordersITookAreWorkedFromTheirRows() {
        int p = user("13800000001"), t = user("13800000002");
        int a = publish(p, "/index/generalPub", "title", "搬家", "price", "50");
        // take returns the id of the taker's own record, which the taker-side checks read through
        // single() rather than task().
        int s = take(t, a);
        MainActivity main = orders(t);
        // tv_jiedan switches the order tab from published orders to the ones t took; the status
        // tabs then apply to those.
        click(main, R.id.tv_jiedan);

        View r = row(main, 2, 1);
        assertEquals("待完成", text(r, R.id.tv_zhuangtai));
        assertEquals("user0001", text(r, R.id.tv_nicheng));
        // Taker-side buttons move the single record and not the task: state 3 from tab 2, then 4
        // from tab 3.
        click(r, R.id.confirm_alarm00);
        assertEquals(3, single(s).state);
        click(row(main, 3, 1), R.id.confirm_alarm03);
        assertEquals(4, single(s).state);

        Intent detail = opened(main, 4, 1);
        assertEquals(MyOrderDaiQueRenActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("lanmu"));
        assertEquals(String.valueOf(s), ((MyOrderBean.DataBean) detail.getSerializableExtra("data")).getId());
    }

    @Test
    public void publishedRowsRecycledForAnotherKindShowTheirOwnLabelsAndRows() {
        int p = user("13800000001"), t = user("13800000002");
        // w is an account that already exists on the server, logged in through the server path
        // rather than made with user(); it is booked further down.
        int w = post("/api/public/login", "mobile", "13900000001", "pwd", "123456").optJSONObject("data").optInt("uid");
        int m = publish(p, "/index/manyPub", "title", "发传单", "price", "30", "person_num", "1", "pay_to_type", "2");
        // selectPerson picks t for m by the id that take returned, and startTask moves m on, so m
        // and g both sit in tab 3.
        post("/api/require/selectPerson", "orderid", m, "ids", take(t, m));
        post("/api/require/startTask", "orderid", m);
        int g = publish(p, "/index/rewardPub", "title", "寻找丢失的狗", "price", "500", "deposit_rate", "0.2", "reward_type", "3");
        pay(p, g);
        take(t, g);
        MainActivity main = orders(p);

        // 进行中: the reward row's holder shows the collecting multi-person order
        View row = bind(row(main, 3, 1), 2);
        assertEquals("人均金额", text(row, R.id.tv_41));
        assertEquals("已收金额", text(row, R.id.tv_yihou));

        // Cancelling and commenting each of m and g moves both to tab 5; the booked order h,
        // cancelled at once, joins them there.
        for (int id : new int[]{m, g}) {
            post("/api/require/cancelTask", "orderid", id);
            post("/api/public/orderComment", "uid", p, "target_uid", t, "content", "好", "orderno", task(id).orderno);
        }
        int h = Integer.parseInt(post("/api/publish/book", "uid", p, "worker_id", w, "day", 1, "timenos", "1").optJSONObject("data").optString("id"));
        post("/api/require/cancelOrder", "orderid", h);
        // 已完成: the booked hourly row's holder shows the reward order, then the multi-person one
        row = bind(row(main, 5, 1), 2);
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_zhuti).getVisibility());
        bind(row, 3);
        assertEquals("人均金额", text(row, R.id.tv_41));
        assertEquals("已收金额", text(row, R.id.tv_yihou));
    }

    @Test
    public void takenRowsRecycledForAnotherKindShowTheirOwnPanelsAndButtons() {
        int p = user("13800000001"), t = user("13800000002");
        int k = publish(p, "/index/skillPub", "title", "修电脑", "skills", "电脑维修", "require", "会装系统");
        take(t, k, "80");
        take(t, publish(p, "/index/manyPub", "title", "发传单", "price", "30", "person_num", "2", "pay_to_type", "1"));
        int g = publish(p, "/index/rewardPub", "title", "寻找丢失的狗", "price", "500", "deposit_rate", "0.2", "reward_type", "3");
        pay(p, g);
        take(t, g);
        post("/api/require/cancelTask", "orderid", g);
        post("/api/task/singleComment", "uid", t, "target_uid", p, "content", "好", "orderno", task(g).orderno);
        int s = take(t, publish(p, "/index/generalPub", "title", "搬家", "price", "50"));
        post("/api/task/cancelOrder", "uid", t, "single_id", s);
        MainActivity main = orders(t);
        click(main, R.id.tv_jiedan);

        // 待确认: the multi-person row's holder shows the skill order, whose consult button is there
        View row = bind(row(main, 1, 1), 2);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_zixun).getVisibility());

        // 已完成: the finished reward row's holder shows the cancelled ordinary order
        row = bind(row(main, 5, 2), 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.la_putong).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.la_gaoe).getVisibility());
    }
}
