/*
 * Drives the taker's order screens once a task has been taken. Each test makes the publisher and
 * the taker with signInBoth or user, creates and takes a task through the server with taken, and
 * then opens a screen with order, which passes the first row of /api/task/orderList for one status
 * tab. Buttons on the screens move the taker's application through states that the test reads off
 * the store record: 3 after starting, 4 after completing and 6 after quitting. Dialog actions go
 * through write for HuiFuDialog, or through ShadowDialog for plain dialogs.
 */
package com.selnolin.jianshang.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.ui.activity.MyOrderDaiQueRenActivity;
import com.selnolin.jianshang.ui.activity.MyOrderGaoeActivity;
import com.selnolin.jianshang.ui.activity.MyOrderXiaoshiActivity;
import com.selnolin.jianshang.ui.activity.OrderPayActivity;
import com.selnolin.jianshang.ui.bean.MyOrderBean;
import com.selnolin.jianshang.ui.dialog.HuiFuDialog;
import com.selnolin.jianshang.ui.dialog.ZhifuDialog;

import jianshang.server.Store;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TakenOrderTest extends TakerTest {

    /**
     * Set at the start of each test, either by signInBoth or directly. me is the signed-in taker
     * that order, taken and mine look up.
     */
    private JSONObject boss, me;

    /** Opens the taker's order as the order tab does: its row of /task/orderList for that status tab. */
    private <T extends Activity> T order(Class<T> screen, String lanmu) {
        // Only the first row of the lanmu tab is opened, so each test arranges for the order it
        // wants to be first in that status. The row's own order_status goes out as laiyuan, and
        // quxiao is always 0.
        MyOrderBean rows = new Gson().fromJson(call("/api/task/orderList", "uid", me.optString("uid"), "status", lanmu).toString(), MyOrderBean.class);
        MyOrderBean.DataBean row = rows.getData().get(0);
        return open(new Intent(app(), screen).putExtra("data", row).putExtra("lanmu", lanmu)
                .putExtra("laiyuan", row.getOrder_status()).putExtra("quxiao", "0"));
    }

    /** me takes the task, the publisher picks me; returns my application. */
    private Store.Single taken(String task, String... extra) {
        // The taker's uid and the task id take the first four slots; any extra key-value pairs,
        // such as bj_price, follow them.
        String[] kv = new String[extra.length + 4];
        kv[0] = "uid";
        kv[1] = me.optString("uid");
        kv[2] = "orderid";
        kv[3] = task;
        System.arraycopy(extra, 0, kv, 4, extra.length);
        // The take returns the new application's id in data, and that id is passed to selectPerson
        // as ids.
        String single = call("/api/find/order", kv).optString("data");
        call("/api/require/selectPerson", "orderid", task, "ids", single);
        // The application just created is the taker's latest, which mine returns.
        return mine();
    }

    private Store.Single mine() {
        Store.Single last = null;
        // Scans every application and keeps the last one whose uid matches the taker's, so after
        // several takes it returns the most recent; it returns null if there are none.
        for (Store.Single s : server.store().singles) {
            if (String.valueOf(s.uid).equals(me.optString("uid"))) {
                last = s;
            }
        }
        return last;
    }

    private void write(Activity screen, int button, String content) {
        click(screen, button);
        // HuiFuDialog is a fragment found by tag, and both the question button and the evidence
        // button bring it up.
        HuiFuDialog dialog = (HuiFuDialog) screen.getFragmentManager().findFragmentByTag("HuiFuDialog");
        ((TextView) dialog.getView().findViewById(R.id.et_huifu)).setText(content);
        dialog.getView().findViewById(R.id.bt_huifu).performClick();
        settle();
    }

    private void signInBoth(String takerMobile, String takerNick) {
        boss = user("13800000001", "老板");
        me = user(takerMobile, takerNick);
        signIn(me);
    }

    @Test
    public void startsCompletesAndReadsThePublishersComment() {
        signInBoth("13800000002", "小王");
        String id = publish(boss, "generalPub", "title", "搬家", "price", "100");
        // s is the store's own record, so its state reflects what the screens do below without
        // being fetched again.
        Store.Single s = taken(id);

        // Once picked, the order is listed under status 2.
        MyOrderDaiQueRenActivity screen = order(MyOrderDaiQueRenActivity.class, "2");
        assertEquals("待完成", text(screen, R.id.tv_queren));
        assertEquals("搬家", text(screen, R.id.tv_zhuti1));
        assertEquals("老板", text(screen, R.id.tv_name));
        click(screen, R.id.la_kaishi);
        assertEquals("任务已开始", ShadowToast.getTextOfLatestToast());
        assertEquals(3, s.state);

        // The order is reopened from the status 3 tab to reach the complete button.
        screen = order(MyOrderDaiQueRenActivity.class, "3");
        assertEquals("进行中", text(screen, R.id.tv_queren));
        click(screen, R.id.la_wancheng);
        assertTrue(screen.isFinishing());
        assertEquals(4, s.state);

        String orderno = server.store().tasks.get(0).orderno;
        // The publisher closes the task and both sides comment on its orderno before the order is
        // read under status 5.
        call("/api/require/cancelTask", "orderid", id, "if_pay", "1");
        call("/api/public/orderComment", "uid", boss.optString("uid"), "target_uid", me.optString("uid"), "orderno", orderno, "score", "5", "content", "干得好");
        call("/api/task/singleComment", "uid", me.optString("uid"), "target_uid", boss.optString("uid"), "orderno", orderno, "score", "5", "content", "好老板");
        screen = order(MyOrderDaiQueRenActivity.class, "5");
        assertEquals("已完成", text(screen, R.id.tv_queren));
        RecyclerView theirs = (RecyclerView) screen.findViewById(R.id.rl_kehu);
        // rl_kehu is expected to list the publisher's comment on the taker.
        assertEquals("干得好", ((TextView) row(theirs, 0).findViewById(R.id.pingjia_content)).getText().toString());
    }

    @Test
    public void asksForMorePayPaysTheJoinFeeAndQuits() {
        signInBoth("13800000002", "小王");
        String skill = publish(boss, "skillPub", "title", "修电脑", "skills", "电脑维修");
        // The quote of 80 is sent as bj_price with the take, and the application is then started
        // through the server.
        Store.Single s = taken(skill, "bj_price", "80");
        call("/api/task/startTask", "single_id", "" + s.id);

        MyOrderDaiQueRenActivity screen = order(MyOrderDaiQueRenActivity.class, "3");
        // On a started skill task, la_zhuijia is visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.la_zhuijia).getVisibility());
        click(screen, R.id.la_zhuijia);
        Dialog more = ShadowDialog.getLatestDialog();
        ((CheckBox) more.findViewById(R.id.cb_tiaoyue)).setChecked(true);
        ((TextView) more.findViewById(R.id.et_renshu)).setText("20");
        more.findViewById(R.id.confirm_alarm).performClick();
        settle();
        assertEquals("已通知雇主", ShadowToast.getTextOfLatestToast());
        Store.Push push = server.store().pushes.get(server.store().pushes.size() - 1);
        assertEquals(boss.optString("uid"), "" + push.uid);
        assertEquals("20", push.amount);

        // With pay_to_type 2 and price 50, starting this task is expected to ask the taker for a
        // fee of 50 through ZhifuDialog first.
        String many = publish(boss, "manyPub", "title", "聚餐", "price", "50", "person_num", "2", "pay_to_type", "2");
        s = taken(many);
        screen = order(MyOrderDaiQueRenActivity.class, "2");
        click(screen, R.id.la_kaishi);
        Dialog fee = ShadowDialog.getLatestDialog();
        assertTrue(fee instanceof ZhifuDialog);
        fee.findViewById(R.id.confirm_alarm).performClick();
        Intent pay = nextStarted(screen);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", pay.getStringExtra("laizi"));
        assertEquals("50", pay.getStringExtra("amount"));
        // Payment is completed by a notify carrying the single_id that the pay screen received,
        // after which pay_status moves to 2.
        call("/api/pay/notify", "uid", me.optString("uid"), "single_id", pay.getStringExtra("single_id"), "pay_type", "1");
        assertEquals("2", s.pay_status);

        // Quitting finishes the screen and leaves the application in state 6.
        click(screen, R.id.la_quxiao1);
        assertTrue(screen.isFinishing());
        assertEquals(6, s.state);
    }

    @Test
    public void tracksARewardAsksSubmitsEvidenceAndQuits() {
        signInBoth("13800000002", "小王");
        String id = publish(boss, "rewardPub", "title", "寻猫", "price", "500", "deposit_rate", "10");
        // A reward needs no start: right after the take, its order is already listed under status
        // 3.
        Store.Single s = taken(id);

        MyOrderGaoeActivity screen = order(MyOrderGaoeActivity.class, "3");
        assertEquals("进行中", text(screen, R.id.tv_queren));
        assertEquals("寻猫", text(screen, R.id.tv_zhuti1));
        // The amount shown is the deposit, 50 from 500 at deposit_rate 10.
        assertEquals("￥50元", text(screen, R.id.tv_yifu));

        write(screen, R.id.la_wenti, "在哪丢的？");
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
        ((TwinklingRefreshLayout) screen.findViewById(R.id.refresh_layout)).startRefresh();
        settle();
        RecyclerView qa = (RecyclerView) screen.findViewById(R.id.rl_wenda);
        assertEquals("在哪丢的？", ((TextView) row(qa, 0).findViewById(R.id.tv_mcontent)).getText().toString());

        write(screen, R.id.la_zhengju, "在公园找到了");
        assertEquals("证据已提交", ShadowToast.getTextOfLatestToast());
        // what the publisher's evidence screen lists
        JSONObject evidence = call("/api/require/evidenceList", "orderid", id).optJSONArray("data").optJSONObject(0);
        assertEquals("在公园找到了", evidence.optString("desc"));
        assertEquals(me.optString("uid"), evidence.optString("uid"));

        click(screen, R.id.la_jiehsu);
        assertTrue(screen.isFinishing());
        assertEquals(6, s.state);
    }

    @Test
    public void hourlyWorkerAcceptsStartsCompletesOrQuits() {
        boss = user("13800000001", "老板");
        // A null nick skips registration, so this taker only logs in.
        me = user("13900000001", null);
        signIn(me);
        // Kept as an array so that the day value at index 5 can be changed for a second booking
        // below.
        String[] booking = {"uid", boss.optString("uid"), "worker_id", me.optString("uid"), "day", "1", "timenos", "3,4", "work_start_addr", "北京"};
        String id = call("/api/publish/book", booking).optJSONObject("data").optString("id");
        // The booking is paid before the worker's screens are opened, and mine returns the
        // worker's application for it.
        call("/api/pay/notify", "uid", boss.optString("uid"), "orderid", id, "pay_type", "1");
        Store.Single s = mine();

        MyOrderXiaoshiActivity screen = order(MyOrderXiaoshiActivity.class, "1");
        assertEquals("待确认", text(screen, R.id.tv_queren));
        // With timenos 3,4, the time shown is expected to be 10:00-12:00.
        assertEquals("10:00-12:00", text(screen, R.id.tv_shijian));
        // Under status 1, la_zhuijia accepts: the screen finishes and the state becomes 2. Under
        // status 2, the same button shows 开始任务 and moves the state to 3.
        click(screen, R.id.la_zhuijia);
        assertTrue(screen.isFinishing());
        assertEquals(2, s.state);

        screen = order(MyOrderXiaoshiActivity.class, "2");
        assertEquals("开始任务", text(screen, R.id.tv_zhujia));
        click(screen, R.id.la_zhuijia);
        assertEquals(3, s.state);
        screen = order(MyOrderXiaoshiActivity.class, "3");
        click(screen, R.id.la_wancheng);
        assertEquals(4, s.state);

        // Index 5 holds the day value, so this makes a second booking for the same worker on day
        // 2.
        booking[5] = "2";
        id = call("/api/publish/book", booking).optJSONObject("data").optString("id");
        call("/api/pay/notify", "uid", boss.optString("uid"), "orderid", id, "pay_type", "1");
        screen = order(MyOrderXiaoshiActivity.class, "1");
        // Quitting this unaccepted booking is expected to set both the application and the second
        // task to 6.
        click(screen, R.id.la_jiehsu);
        assertTrue(screen.isFinishing());
        assertEquals(6, mine().state);
        assertEquals(6, server.store().tasks.get(1).state);
    }

    @Test
    public void actionsTappedWhileTheDetailIsMissingDoNothing() {
        boss = user("13800000001", "老板");
        me = user("13900000001", null);
        signIn(me);
        String id = call("/api/publish/book", "uid", boss.optString("uid"), "worker_id", me.optString("uid"), "day", "1", "timenos", "3",
                "work_start_addr", "北京").optJSONObject("data").optString("id");
        call("/api/pay/notify", "uid", boss.optString("uid"), "orderid", id, "pay_type", "1");
        // One order per status tab: the paid booking under 1, the general task under 2 and the
        // reward under 3, matching the screens opened below.
        taken(publish(boss, "generalPub", "title", "搬家", "price", "100"));
        taken(publish(boss, "rewardPub", "title", "寻猫", "price", "500", "deposit_rate", "10"));

        // the app's detail requests find no server
        HttpIP.setServer("http://127.0.0.1:1");
        // The rows are still fetched with call after the switch; only the screens' own detail
        // requests go to the unreachable address.
        Activity[] screens = {order(MyOrderXiaoshiActivity.class, "1"), order(MyOrderDaiQueRenActivity.class, "2"), order(MyOrderGaoeActivity.class, "3")};
        for (Activity screen : screens) {
            // With no detail loaded, tapping la_tousu must neither start a screen nor finish this
            // one.
            click(screen, R.id.la_tousu);
            assertNull(nextStarted(screen));
            assertFalse(screen.isFinishing());
        }
    }
}
