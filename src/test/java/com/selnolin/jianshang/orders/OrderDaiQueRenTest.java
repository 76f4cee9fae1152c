/*
 * Tests the publisher's order screen OrderDaiQueRenActivity for normal, multi-person and skill
 * tasks, using OrdersBase helpers to publish, pay, take, start and end tasks on the server. Tests
 * move a task through its states with direct posts or screen taps, then read task and single
 * states from Store. In these tests, choosing takers gives task state 2, starting gives 3 and
 * ending gives 4, while a stopped or ignored taker's single goes to 6. The screen is opened from
 * the orders tab or, for pushes, through startFromPush, whose intent is taken from the application
 * shadow.
 */
package com.selnolin.jianshang.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import cn.jianshang.user.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.ui.MainActivity;
import com.selnolin.jianshang.ui.activity.JieDanPeopleActivity;
import com.selnolin.jianshang.ui.activity.JieShiPeopleActivity;
import com.selnolin.jianshang.ui.activity.OrderDaiQueRenActivity;
import com.selnolin.jianshang.ui.activity.OrderPayActivity;
import com.selnolin.jianshang.ui.activity.TouSuDanActivity;
import com.selnolin.jianshang.ui.activity.WeiZhiActivity;
import com.selnolin.jianshang.ui.bean.TuiSongBean;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;

import io.rong.imkit.RongIM;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import pay.PaymentProvider;

public class OrderDaiQueRenTest extends OrdersBase {

    /**
     * The row at index i of the taker list.
     */
    private static View taker(OrderDaiQueRenActivity screen, int i) {
        return row((RecyclerView) screen.findViewById(R.id.rl_lingqu), i);
    }

    @Test
    public void multiPersonTakersArePickedStoppedLocatedStartedAndPaid() {
        // Users are created by mobile, and their nicknames are user plus the last four digits,
        // e.g. 13800000002 shows as user0002.
        int p = user("13800000001"), t1 = user("13800000002"), t2 = user("13800000003");
        int m = publish(p, "/index/manyPub", "title", "发传单", "price", "30", "person_num", "2", "pay_to_type", "1");
        pay(p, m);
        // Both takers take the paid task before the publisher opens the orders tab.
        int s1 = take(t1, m), s2 = take(t2, m);
        MainActivity main = orders(p);

        OrderDaiQueRenActivity screen = open(opened(main, 1, 1));
        assertEquals("多人任务", text(screen, R.id.tv_leixing));
        assertEquals("user0002", text(taker(screen, 0), R.id.tv_item_name));
        taker(screen, 0).performClick();
        JieDanPeopleActivity people = open(nextStarted(screen));
        assertEquals("user0002", text(people, R.id.renwu_item_name));
        assertEquals("信用100", text(people, R.id.item_xinyong));
        click(taker(screen, 0), R.id.tv_xuaqu);
        click(taker(screen, 1), R.id.tv_xuaqu);
        assertEquals("2", text(screen, R.id.tv_xuanqurenshu));
        // Confirming the two picks moves the task to state 2, marks both singles chosen and closes
        // the screen.
        click(screen, R.id.tv_rencanjia);
        assertEquals(2, task(m).state);
        assertTrue(single(s1).chosen && single(s2).chosen);
        assertTrue(screen.isFinishing());

        screen = open(opened(main, 2, 1));
        // Stopping the second taker sets its single to 6; the dialog that follows is closed with
        // cancel, whereas confirm opens a complaint in the last test.
        click(taker(screen, 1), R.id.tv_zhongzhi);
        assertEquals(6, single(s2).state);
        answer(R.id.cancel_alarm);
        click(screen, R.id.la_weizhi);
        WeiZhiActivity where = open(nextStarted(screen));
        // The location screen shows the nickname, then longitude and latitude.
        assertEquals("user0002  121.47, 31.23", text(where, R.id.tv_weizhi));
        click(screen, R.id.la_kaishi);
        assertEquals(3, task(m).state);

        screen = open(opened(main, 3, 1));
        click(screen, R.id.la_jiehsu);
        // Ending the task asks for confirmation; afterwards the task is in state 4 and the first
        // taker's balance is 60.
        answer(R.id.confirm_alarm);
        assertEquals(4, task(m).state);
        assertEquals(60, balance(t1), 0.001);

        // Reviews go both ways; the finished screen lists the taker's review of the publisher
        // under rl_kehu and the publisher's review of the taker under rl_wode.
        post("/api/task/singleComment", "uid", t1, "target_uid", p, "content", "雇主很好", "score", 5);
        post("/api/public/orderComment", "uid", p, "target_uid", t1, "content", "干得不错", "score", 5);
        screen = open(opened(main, 5, 1));
        assertEquals("已完成", text(screen, R.id.tv_queren));
        assertEquals("雇主很好", text(row((RecyclerView) screen.findViewById(R.id.rl_kehu), 0), R.id.pingjia_content));
        assertEquals("干得不错", text(row((RecyclerView) screen.findViewById(R.id.rl_wode), 0), R.id.pingjia_content));
        click(screen, R.id.tv_zailaiyidan);
        // Ordering again starts a screen with type 2.
        assertEquals("2", nextStarted(screen).getStringExtra("type"));
    }

    @Test
    public void unpaidHourlyMultiPersonOrderIsPaidInFull() {
        int p = user("13800000001");
        // The total is price × persons × hours: 25 × 2 × 3 = 150.
        int m = publish(p, "/index/manyPub", "title", "陪护", "price", "25", "person_num", "2", "pay_to_type", "1",
                "price_type", "2", "timenum", "3");
        OrderDaiQueRenActivity screen = open(opened(orders(p), 1, 1));
        assertEquals("￥150元", text(screen, R.id.tv_zongjine));
        click(screen, R.id.la_jiajia);
        OrderPayActivity pay = open(nextStarted(screen));
        assertEquals("￥150", text(pay, R.id.tv_pay_amount));
        // With the provider's test answer set to true, paying records the full 150 against the
        // task.
        PaymentProvider.setAnswerForTests(true);
        click(pay, R.id.bt_pay);
        assertEquals(150, task(m).paid, 0.001);
    }

    @Test
    public void skillQuotesAreIgnoredOrChosenAndAddPriceRequestsPaid() {
        int p = user("13800000001"), t1 = user("13800000002"), t2 = user("13800000003");
        int k = publish(p, "/index/skillPub", "title", "修电脑", "skills", "电脑维修", "require", "会装系统");
        // Each technician quotes a price when taking; the rows show them as 报价￥80 and, on the
        // detail, 报价￥ 90.
        int s1 = take(t1, k, "80"), s2 = take(t2, k, "90");
        MainActivity main = orders(p);

        OrderDaiQueRenActivity screen = open(opened(main, 1, 1));
        assertEquals("报价￥80", text(taker(screen, 0), R.id.tv_baojia));
        // Ignoring the first quote sets its single to 6 and drops it from the list, so user0003
        // moves to row 0.
        click(taker(screen, 0), R.id.tv_hulue);
        assertEquals(6, single(s1).state);
        assertEquals("user0003", text(taker(screen, 0), R.id.tv_item_name));
        taker(screen, 0).performClick();
        Intent quote = nextStarted(screen);
        assertEquals("1", quote.getStringExtra("lanmu"));
        JieShiPeopleActivity technician = open(quote);
        assertEquals("报价￥ 90", text(technician, R.id.tv_baojia));
        // Choosing the technician puts the task and its single in state 2 and opens payment for
        // the quoted 90 with work_type 5.
        click(technician, R.id.tv_xuanqu);
        Intent pay = nextStarted(technician);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("90", pay.getStringExtra("price"));
        assertEquals("5", pay.getStringExtra("work_type"));
        assertEquals(2, task(k).state);
        assertEquals(2, single(s2).state);

        // paid and started; the technician's add-price push opens the order
        pay(p, k);
        post("/api/require/startTask", "orderid", k);
        TuiSongBean push = new TuiSongBean();
        push.setOrderid(String.valueOf(k));
        push.setReal_name("user0003");
        push.setAmount("20");
        // A push carrying the order id, the technician's nickname and an added amount of 20 opens
        // the screen, which asks about the addition. Confirming opens payment with laizi 3 and the
        // orderno of the add-on in Store.
        OrderDaiQueRenActivity.startFromPush(app(), push);
        screen = open(shadowOf((Application) app()).getNextStartedActivity());
        answer(R.id.confirm_alarm);
        pay = nextStarted(screen);
        assertEquals("3", pay.getStringExtra("laizi"));
        assertEquals("20", pay.getStringExtra("amount"));
        assertEquals(server.store().addons.get(0).orderno, pay.getStringExtra("orderno"));
    }

    @Test
    public void anActionTheStateDoesNotAllowIsRefused() {
        int p = user("13800000001"), t = user("13800000002");
        int a = publish(p, "/index/generalPub", "title", "搬家", "price", "50");
        take(t, a);
        MainActivity main = orders(p);
        OrderDaiQueRenActivity screen = open(opened(main, 2, 1));
        // The task is started on the server after the screen has loaded, so the screen still
        // offers cancel.
        post("/api/require/startTask", "orderid", a);

        click(screen, R.id.la_quxiao1);
        // The refusal comes as a toast, the task stays in state 3 and the screen stays open.
        assertEquals("任务已开始，不能取消", ShadowToast.getTextOfLatestToast());
        assertEquals(3, task(a).state);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aTakerRowRecycledForAnotherTakerShowsThatTakersPick() {
        int p = user("13800000001");
        int m = publish(p, "/index/manyPub", "title", "发传单", "price", "30", "person_num", "2", "pay_to_type", "1");
        pay(p, m);
        take(user("13800000002"), m);
        take(user("13800000003"), m);
        OrderDaiQueRenActivity screen = open(opened(orders(p), 1, 1));
        View first = taker(screen, 0);
        click(first, R.id.tv_xuaqu);
        CheckBox pick = (CheckBox) first.findViewById(R.id.tv_xuaqu);

        // the picked row's holder is bound to the other taker, then back, as scrolling does
        bind(first, 1);
        // Bound to the second taker, the box shows unpicked; bound back to the first, it shows the
        // pick again, so a pick belongs to the taker and not to the view.
        assertEquals("选取", pick.getText().toString());
        assertFalse(pick.isChecked());
        bind(first, 0);
        assertEquals("已选取", pick.getText().toString());
        assertTrue(pick.isChecked());
    }

    /** A task of p's that t has done, and p's review of t for it. */
    private void reviewed(int p, int t, String review) {
        // Each call publishes a new task, so one technician can collect several reviews from the
        // same publisher.
        int a = publish(p, "/index/generalPub", "title", "搬家", "price", "50");
        pay(p, a);
        take(t, a);
        post("/api/require/startTask", "orderid", a);
        // The started task is cancelled with if_pay 1, and the review follows.
        post("/api/require/cancelTask", "orderid", a, "if_pay", "1");
        post("/api/public/orderComment", "uid", p, "target_uid", t, "content", review, "score", 5);
    }

    @Test
    public void technicianReviewsRefreshAndConsultWaitsForTheDetail() {
        int p = user("13800000001"), t = user("13800000002");
        int k = publish(p, "/index/skillPub", "title", "修电脑", "skills", "电脑维修");
        take(t, k, "80");
        reviewed(p, t, "很准时");
        MainActivity main = orders(p);
        PreferencesUtils.putString(app(), "photo", ""); // as a login keeps it
        OrderDaiQueRenActivity screen = open(opened(main, 1, 1));
        taker(screen, 0).performClick();
        Intent quote = nextStarted(screen);

        // no server for the detail: consulting does nothing
        HttpIP.setServer("http://127.0.0.1:1");
        JieShiPeopleActivity technician = open(quote);
        click(technician, R.id.tv_zixun);
        // With the server unreachable the detail never loads, and consulting starts no
        // conversation.
        assertTrue(RongIM.getInstance().getConversationList().isEmpty());

        HttpIP.setServer(server.baseUrl());
        technician = open(quote);
        RecyclerView reviews = (RecyclerView) technician.findViewById(R.id.list_pingjia);
        assertEquals("很准时", text(row(reviews, 0), R.id.pingjia_content));
        // A newer review is added while the screen is open; pulling to refresh puts it on row 0.
        reviewed(p, t, "手艺好");
        ((TwinklingRefreshLayout) technician.findViewById(R.id.refresh_layout)).startRefresh();
        settle();
        assertEquals("手艺好", text(row(reviews, 0), R.id.pingjia_content));
        click(technician, R.id.tv_zixun);
        // Once the detail has loaded, consulting starts a conversation with the technician's uid.
        assertEquals(String.valueOf(t), RongIM.getInstance().getConversationList().get(0).getTargetId());
    }

    @Test
    public void takersPageAfterAnEarlyPullUpAndADismissalReloadsTheFirstPage() {
        int p = user("13800000001");
        int k = publish(p, "/index/skillPub", "title", "修电脑", "skills", "电脑维修", "require", "会装系统");
        MainActivity main = orders(p);
        OrderDaiQueRenActivity screen = open(opened(main, 1, 1));
        TwinklingRefreshLayout pull = (TwinklingRefreshLayout) screen.findViewById(R.id.refresh_layout);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rl_lingqu);
        // Load-more on the empty list comes first, before any taker exists.
        pull.startLoadMore();
        settle();
        // Eleven takers with mobiles 13800000010 to 13800000020, shown as user0010 to user0020.
        for (int i = 10; i <= 20; i++) take(user("138000000" + i), k, "80");
        pull.startRefresh();
        settle();
        pull.startLoadMore();
        settle();
        // After a refresh and a load-more, all 11 are shown.
        assertEquals(11, list.getAdapter().getItemCount());

        click(taker(screen, 0), R.id.tv_hulue);
        // Ignoring user0010 reloads the first page, which now holds 10 rows starting at user0011.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("user0011", text(taker(screen, 0), R.id.tv_item_name));

        int k2 = publish(p, "/index/skillPub", "title", "修手机", "skills", "手机维修", "require", "换屏");
        take(user("13800000002"), k2, "60");
        screen = open(opened(main, 1, 1));
        list = (RecyclerView) screen.findViewById(R.id.rl_lingqu);
        // On a new screen for a second task with one taker, ignoring that taker leaves an empty
        // list; the earlier screen's paging does not carry over.
        click(taker(screen, 0), R.id.tv_hulue);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aTakerStoppedOnTheScreenAPushOpenedCanBeComplainedAbout() {
        int p = user("13800000001"), t1 = user("13800000002"), t2 = user("13800000003");
        int m = publish(p, "/index/manyPub", "title", "发传单", "price", "30", "person_num", "2", "pay_to_type", "1");
        pay(p, m);
        int s1 = take(t1, m), s2 = take(t2, m);
        // Both takers are selected and the task is started before the push opens the screen.
        post("/api/require/selectPerson", "orderid", m, "ids", s1 + "," + s2);
        post("/api/require/startTask", "orderid", m);
        TuiSongBean push = new TuiSongBean();
        push.setOrderid(String.valueOf(m));
        OrderDaiQueRenActivity.startFromPush(app(), push);
        OrderDaiQueRenActivity screen = open(shadowOf((Application) app()).getNextStartedActivity());

        click(taker(screen, 0), R.id.tv_zhongzhi);
        assertEquals(6, single(s1).state);
        // Confirming the dialog after the stop opens the complaint screen for this order.
        answer(R.id.confirm_alarm);
        Intent complaint = nextStarted(screen);
        assertEquals(TouSuDanActivity.class.getName(), complaint.getComponent().getClassName());
        assertEquals(String.valueOf(m), complaint.getStringExtra("orderid"));
    }
}
