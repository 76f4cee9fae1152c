/*
 * Exercises the detail screens of reward and hourly orders opened from the order tab. For a reward
 * these are questions, evidence, the rest payment, raises and ending; for an hourly order,
 * starting, cancelling, ending and ordering again. The taker's side is posted through server paths
 * before the publisher's screens are opened, and each assertion reads either the screen or the
 * shared server store. Two more tests check the comment list's paging after pulls and the rest of
 * a reward priced in cents.
 */
package com.selnolin.jianshang.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.jianshang.user.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.jianshang.ui.MainActivity;
import com.selnolin.jianshang.ui.activity.KuaisuTaskActivity;
import com.selnolin.jianshang.ui.activity.OrderGaoeActivity;
import com.selnolin.jianshang.ui.activity.OrderGaoePayActivity;
import com.selnolin.jianshang.ui.activity.OrderXiaoshiActivity;
import com.selnolin.jianshang.ui.activity.WentiActivity;
import com.selnolin.jianshang.ui.activity.ZhengJuListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class OrderGaoeXiaoshiTest extends OrdersBase {

    @Test
    public void rewardQuestionsEvidenceRaiseAndEnd() {
        int p = user("13800000001"), t = user("13800000002");
        // With deposit_rate 0.2 a reward of 500 shows 500 in total and 100 already paid, which is
        // 500 × 0.2.
        int g = publish(p, "/index/rewardPub", "title", "寻找丢失的狗", "price", "500", "deposit_rate", "0.2", "reward_type", "3");
        pay(p, g);
        take(t, g);
        // huifu with type 3 posts a question and with type 4 a piece of evidence, both as t.
        post("/api/task/huifu", "uid", t, "orderid", g, "type", "3", "content", "狗是什么颜色?");
        post("/api/task/huifu", "uid", t, "orderid", g, "type", "4", "content", "在公园看到了");
        MainActivity main = orders(p);
        OrderGaoeActivity reward = open(opened(main, 3, 1));
        assertEquals("￥500元", text(reward, R.id.tv_jine));
        assertEquals("￥100元", text(reward, R.id.tv_yifu));

        click(reward, R.id.la_wenti);
        WentiActivity questions = open(nextStarted(reward));
        RecyclerView list = (RecyclerView) questions.findViewById(R.id.list_wenti);
        assertEquals("问:狗是什么颜色?", text(row(list, 1), R.id.tv_mcontent));
        click(row(list, 1), R.id.wen_huifu);
        // The reply dialog's own view is the text field, so the answer is typed into it before the
        // positive button is pressed.
        AlertDialog reply = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(reply).getView()).setText("黑色");
        reply.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Replying sets the question's status to 2; tv_wenti2 switches the list to answered
        // questions, and confirming there gives status 3.
        assertEquals("2", server.store().questions.get(0).status);
        click(questions, R.id.tv_wenti2);
        assertEquals("答:黑色", text(row(list, 1), R.id.tv_huidacontent));
        click(row(list, 1), R.id.confirm_alarm);
        assertEquals("3", server.store().questions.get(0).status);

        click(reward, R.id.la_zhengju);
        ZhengJuListActivity evidence = open(nextStarted(reward));
        list = (RecyclerView) evidence.findViewById(R.id.list_zhengju);
        assertEquals("在公园看到了", text(row(list, 0), R.id.tv_miaoshu));
        // Approving the evidence sets its status to 2 and opens the rest payment of 500 − 100 =
        // 400.0, which goes on to pay with work_type 4.
        click(row(list, 0), R.id.tv_shenhe1);
        assertEquals("2", server.store().evidences.get(0).status);
        OrderGaoePayActivity rest = open(nextStarted(evidence));
        assertEquals("￥400.0元", text(rest, R.id.pro_order_shishou_price));
        click(rest, R.id.queding_order_btn);
        Intent pay = nextStarted(rest);
        assertEquals("4", pay.getStringExtra("work_type"));
        assertEquals(String.valueOf(g), pay.getStringExtra("orderid"));

        // A raise of 100 from the detail screen goes to the pay screen with laizi 3, the same mark
        // as the raise from the order list, and the amount as typed.
        click(reward, R.id.la_zhuijia);
        Dialog raise = ShadowDialog.getLatestDialog();
        ((EditText) raise.findViewById(R.id.et_renshu)).setText("100");
        ((CheckBox) raise.findViewById(R.id.cb_tiaoyue)).setChecked(true);
        answer(R.id.confirm_alarm);
        pay = nextStarted(reward);
        assertEquals("3", pay.getStringExtra("laizi"));
        assertEquals("100", pay.getStringExtra("amount"));

        // Ending from the detail screen moves g to state 4 with no dialog to confirm.
        click(reward, R.id.la_jiehsu);
        assertEquals(4, task(g).state);
    }

    @Test
    public void hourlyOrderStartedCancelledEndedAndOrderedAgain() {
        int p = user("13800000001");
        // w is an account that already exists on the server; comfirmMsg with type 2 confirms w on
        // h only, so h2 has no one confirmed.
        int w = post("/api/public/login", "mobile", "13900000001", "pwd", "123456").optJSONObject("data").optInt("uid");
        int h = publish(p, "/index/hourPub", "tag", "保洁", "title", "保洁", "person_num", "1", "timenum", "2", "price", "40");
        pay(p, h);
        post("/api/require/comfirmMsg", "uid", w, "orderid", h, "type", "2");
        int h2 = publish(p, "/index/hourPub", "tag", "做饭", "title", "做饭", "person_num", "1", "timenum", "1", "price", "30");
        pay(p, h2);
        MainActivity main = orders(p);

        // h2 was published after h and is row 1 of tab 2, so h is row 2; its total of 80 is 1
        // person × 2 hours × 40.
        OrderXiaoshiActivity hourly = open(opened(main, 2, 2));
        assertEquals("待完成", text(hourly, R.id.tv_queren));
        assertEquals("￥80元", text(hourly, R.id.tv_totalyuan));
        assertEquals("王秀英", text(row((RecyclerView) hourly.findViewById(R.id.rl_lingqu), 0), R.id.tv_item_name));
        click(hourly, R.id.la_kaishi);
        assertEquals(3, task(h).state);

        // Cancelling h2 sets it to state 6 and leaves the publisher's balance at the 30 that h2
        // cost, 1 × 1 × 30.
        click(open(opened(main, 2, 1)), R.id.la_quxiao1);
        assertEquals(6, task(h2).state);
        assertEquals(30, balance(p), 0.001);

        hourly = open(opened(main, 3, 1));
        // Ending h asks for confirmation; after it h is at state 4 and w's balance holds the full
        // 80.
        click(hourly, R.id.la_jiehsu);
        answer(R.id.confirm_alarm);
        assertEquals(4, task(h).state);
        assertEquals(80, balance(w), 0.001);

        hourly = open(opened(main, 4, 1));
        // The comment entry of a finished hourly order starts the hourly publish form.
        click(hourly, R.id.ll_pingjia);
        assertEquals(KuaisuTaskActivity.class.getName(), nextStarted(hourly).getComponent().getClassName());
    }

    /** Pulls up on the completed order's empty own-comment list, pulls down, pulls up; returns the comments shown. */
    private static int commentsAfterPulls(Activity screen) {
        // Each pull is followed by settle(), so its load ends before the next pull starts and the
        // order load-more, refresh, load-more is kept.
        TwinklingRefreshLayout pull = (TwinklingRefreshLayout) screen.findViewById(R.id.refresh_layout);
        pull.startLoadMore();
        settle();
        pull.startRefresh();
        settle();
        pull.startLoadMore();
        settle();
        // The count comes from the adapter, so it covers all items loaded, not only the rows laid
        // out.
        return ((RecyclerView) screen.findViewById(R.id.rl_wode)).getAdapter().getItemCount();
    }

    @Test
    public void completedRewardAndHourlyOrdersPageTheirCommentsAfterAnEarlyPullUp() {
        int p = user("13800000001");
        int g = publish(p, "/index/rewardPub", "title", "寻找丢失的狗", "price", "500", "deposit_rate", "0.2", "reward_type", "3");
        pay(p, g);
        int h = publish(p, "/index/hourPub", "tag", "保洁", "title", "保洁", "person_num", "11", "timenum", "1", "price", "40");
        pay(p, h);
        // Eleven takers, matching person_num 11, each take g and confirm on h; "138000000" + (10 +
        // i) gives mobiles from 13800000010 to 13800000020.
        int[] takers = new int[11];
        for (int i = 0; i < 11; i++) {
            takers[i] = user("138000000" + (10 + i));
            take(takers[i], g);
            post("/api/require/comfirmMsg", "uid", takers[i], "orderid", h, "type", "2");
        }
        post("/api/require/startTask", "orderid", h);
        for (int order : new int[]{g, h}) {
            // Both orders are ended with type 1, then p comments on every taker, which gives each
            // order 11 comments.
            post("/api/require/cancelTask", "orderid", order, "type", "1");
            for (int t : takers) post("/api/public/orderComment", "uid", p, "target_uid", t, "orderno", task(order).orderno, "content", "不错", "score", 5);
        }
        MainActivity main = orders(p);
        // Both rows of tab 5 must list all 11 comments after the early pull-up.
        assertEquals(11, commentsAfterPulls(open(opened(main, 5, 2))));
        assertEquals(11, commentsAfterPulls(open(opened(main, 5, 1))));
    }

    @Test
    public void restOfARewardWithCentsIsShownAndPaidExactly() {
        int p = user("13800000001"), t = user("13800000002");
        // 300.6 × 0.2 gives a deposit of 60.12, so the rest is 240.48; it is checked to the cent
        // on screen and in the price extra.
        int g = publish(p, "/index/rewardPub", "title", "寻找丢失的猫", "price", "300.6", "deposit_rate", "0.2", "reward_type", "3");
        pay(p, g);
        take(t, g);
        post("/api/task/huifu", "uid", t, "orderid", g, "type", "4", "content", "在公园看到了");
        // The evidence list is opened straight from an intent with the order id as a string,
        // skipping the order tab.
        ZhengJuListActivity evidence = open(new Intent(app(), ZhengJuListActivity.class).putExtra("orderid", String.valueOf(g)));
        click(row((RecyclerView) evidence.findViewById(R.id.list_zhengju), 0), R.id.tv_shenhe1);
        OrderGaoePayActivity rest = open(nextStarted(evidence));
        assertEquals("￥240.48元", text(rest, R.id.pro_order_shishou_price));
        click(rest, R.id.queding_order_btn);
        assertEquals("￥240.48元", nextStarted(rest).getStringExtra("price"));
    }
}
