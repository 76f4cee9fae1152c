/*
 * Drives the task detail screens as a taker against the test server. Each test registers users and
 * publishes tasks through the TakerTest helpers, signs in as the taker and opens a detail screen
 * with the task id, or for FoundGaoEDetailActivity1 a whole find-list row, in the "data" extra. It
 * then checks both the screen and the server's store. Taking goes through take, which taps the
 * take button, fills in whichever dialog appears and waits with settle; single then finds the
 * resulting application in the store by task and taker. Question lists are filled through
 * /api/task/huifu, where type 1 asks a question with an orderid and type 2 answers one with a qid.
 */
package com.selnolin.jianshang.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.jianshang.ui.activity.FoundGaoEDetailActivity;
import com.selnolin.jianshang.ui.activity.FoundGaoEDetailActivity1;
import com.selnolin.jianshang.ui.activity.FoundOrderDetailActivity;
import com.selnolin.jianshang.ui.activity.OrderPayActivity;
import com.selnolin.jianshang.ui.bean.FoundBean;
import com.selnolin.jianshang.ui.dialog.HuiFuDialog;
import com.selnolin.jianshang.ui.dialog.JiNengDialog;
import com.selnolin.jianshang.ui.dialog.PinDanDialog;
import com.selnolin.jianshang.ui.dialog.SuccessDialog;

import io.rong.imkit.RongIM;

import jianshang.server.Store;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class FoundDetailTest extends TakerTest {

    /**
     * Opens a detail screen with only the task id, as a String, in the data extra;
     * FoundGaoEDetailActivity1 is opened separately because it takes a whole row instead.
     */
    private static <T extends Activity> T detail(Class<T> screen, String id) {
        return open(new Intent(app(), screen).putExtra("data", id));
    }

    /** Taps 接单 and confirms in the dialog that comes up (typing a quote when it asks for one). */
    private static void take(Activity screen, String quote) {
        click(screen, R.id.queding_order_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null quote means the task must bring up PinDanDialog and a quote means JiNengDialog;
        // the wrong dialog fails the test here, before anything is typed into et_renshu.
        assertTrue(quote == null ? dialog instanceof PinDanDialog : dialog instanceof JiNengDialog);
        if (quote != null) {
            ((TextView) dialog.findViewById(R.id.et_renshu)).setText(quote);
        }
        dialog.findViewById(R.id.confirm_alarm).performClick();
        // Runs after the confirm so the caller can check toasts, the store or whether the screen
        // is finishing.
        settle();
    }

    private Store.Single single(String task, JSONObject taker) {
        for (Store.Single s : server.store().singles) {
            // Both sides go through String.valueOf, so a numeric task or uid in the store still
            // matches the string ids the server returned. The first match wins, and null means the
            // taker never applied, which refusesOwnTaskAndFullTask relies on.
            if (String.valueOf(s.task).equals(task) && String.valueOf(s.uid).equals(taker.optString("uid"))) {
                return s;
            }
        }
        return null;
    }

    @Test
    public void showsATaskAndTakesIt() {
        JSONObject boss = user("13800000001", "老板");
        String id = publish(boss, "generalPub", "title", "搬家", "price", "100");
        JSONObject me = user("13800000002", "小王");
        signIn(me);

        FoundOrderDetailActivity screen = detail(FoundOrderDetailActivity.class, id);
        assertEquals("搬家", text(screen, R.id.tv_title));
        assertEquals("100元/单", text(screen, R.id.tv_jine));
        assertEquals("老板", text(screen, R.id.tv_name));
        assertEquals("普通任务", text(screen, R.id.tv_renwu));
        // Opening the detail alone is expected to raise the task's browse_num from zero to one.
        assertEquals(1, server.store().tasks.get(0).browse_num);

        click(screen, R.id.la_hujiao);
        // The call button should start an intent that dials the publisher's mobile as a tel: URI.
        assertEquals("tel:13800000001", nextStarted(screen).getDataString());
        click(screen, R.id.la_liaotian);
        // The chat button should open a conversation whose target id is the publisher's uid.
        assertEquals(boss.optString("uid"), RongIM.getInstance().getConversationList().get(0).getTargetId());

        take(screen, null);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        // A successful take of a plain task only toasts and finishes the screen; no payment step
        // follows.
        assertTrue(screen.isFinishing());
        // the publisher now sees the taker
        JSONArray takers = call("/api/require/singleList", "orderid", id).optJSONArray("data");
        assertEquals(me.optString("uid"), takers.optJSONObject(0).optString("uid"));
    }

    @Test
    public void quotesASkillTaskAndPaysToJoinACollectingTask() {
        JSONObject boss = user("13800000001", "老板");
        String skill = publish(boss, "skillPub", "title", "修电脑", "skills", "电脑维修", "require", "会装系统");
        // With price 30 and both timenum and person_num set to 2, the price later handed to the
        // payment screen is expected to be 60. This task also sets pay_to_type 2 and is expected
        // to show 收款.
        String many = publish(boss, "manyPub", "title", "聚餐", "price", "30", "price_type", "2", "timenum", "2",
                "person_num", "2", "pay_to_type", "2");
        JSONObject me = user("13800000002", "小王");
        signIn(me);

        FoundOrderDetailActivity screen = detail(FoundOrderDetailActivity.class, skill);
        assertEquals("会装系统", text(screen, R.id.tv_jishi));
        take(screen, "80");
        // The quote typed into JiNengDialog is stored as the application's bj_price.
        assertEquals("80", single(skill, me).bj_price);

        screen = detail(FoundOrderDetailActivity.class, many);
        assertEquals("收款", text(screen, R.id.tv_shouzhi));
        take(screen, null);
        Intent pay = nextStarted(screen);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen receives the application's id, not the task's, as orderid. pay_status
        // reads 1 here, before any pay notify; TakenOrderTest expects 2 after one.
        assertEquals(String.valueOf(single(many, me).id), pay.getStringExtra("orderid"));
        assertEquals("60", pay.getStringExtra("price"));
        assertEquals("1", single(many, me).pay_status);
    }

    @Test
    public void refusesOwnTaskAndFullTask() {
        JSONObject boss = user("13800000001", "老板");
        String many = publish(boss, "manyPub", "title", "聚餐", "price", "50", "person_num", "1");
        // Another user takes the single place directly through the server, with no selection, and
        // that alone makes the task count as full below.
        call("/api/find/order", "uid", user("13800000003", "小李").optString("uid"), "orderid", many);

        signIn(boss);
        FoundOrderDetailActivity screen = detail(FoundOrderDetailActivity.class, many);
        take(screen, null);
        assertEquals("不能接自己发布的任务", ShadowToast.getTextOfLatestToast());
        // A refused take leaves the screen open, unlike a successful one.
        assertFalse(screen.isFinishing());

        JSONObject me = user("13800000002", "小王");
        signIn(me);
        screen = detail(FoundOrderDetailActivity.class, many);
        take(screen, null);
        assertEquals("该任务人数已满", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The refused taker must leave no application in the store.
        assertEquals(null, single(many, me));
    }

    @Test
    public void rewardShowsQuestionsTakesAQuestionAndIsTracked() {
        JSONObject boss = user("13800000001", "老板");
        // A price of 500 at deposit_rate 10 is expected to show a deposit of ￥50元, ten percent;
        // reward_type 1 is expected to show as 物.
        String id = publish(boss, "rewardPub", "title", "寻猫", "price", "500", "deposit_rate", "10", "reward_type", "1");
        JSONObject me = user("13800000002", "小王");
        signIn(me);

        FoundGaoEDetailActivity screen = detail(FoundGaoEDetailActivity.class, id);
        assertEquals("寻猫", text(screen, R.id.tv_zhuti));
        assertEquals("￥50元", text(screen, R.id.tv_yajin));
        assertEquals("物", text(screen, R.id.tv_zhonglei));
        // With no questions asked yet, the empty-state view ra_wushuju is visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ra_wushuju).getVisibility());

        click(screen, R.id.tv_tiwen);
        // HuiFuDialog is a fragment dialog found by its tag, so its fields are reached through
        // getView rather than through ShadowDialog.
        HuiFuDialog ask = (HuiFuDialog) screen.getFragmentManager().findFragmentByTag("HuiFuDialog");
        ((TextView) ask.getView().findViewById(R.id.et_huifu)).setText("猫是什么颜色？");
        ask.getView().findViewById(R.id.bt_huifu).performClick();
        settle();
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
        Store.Question q = server.store().questions.get(0);
        assertEquals("猫是什么颜色？", q.content);
        // The publisher answers with type 2 and the question's qid; the answer reaches the screen
        // only after the refresh below.
        call("/api/task/huifu", "uid", boss.optString("uid"), "type", "2", "qid", "" + q.id, "content", "白色");

        ((TwinklingRefreshLayout) screen.findViewById(R.id.refresh_layout)).startRefresh();
        settle();
        RecyclerView qa = (RecyclerView) screen.findViewById(R.id.wenda_recy);
        // Row 0 of this list is a header, so the first question sits at row 1.
        assertEquals("白色", ((TextView) row(qa, 1).findViewById(R.id.tv_huidacontent)).getText().toString());

        click(screen, R.id.queding_order_btn);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SuccessDialog);
        // Taking a reward skips selection: the application goes straight to state 3, and a
        // SuccessDialog appears instead of a toast.
        assertEquals(3, single(id, me).state);
        // The screen finishes only after a delay, so the main looper is idled for three seconds
        // before the check.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
    }

    /** A reward of the boss's with eleven questions of me's: one more than a page. */
    private String rewardWithQuestions(JSONObject boss, JSONObject me) {
        String id = publish(boss, "rewardPub", "title", "寻猫", "price", "500", "deposit_rate", "10");
        // Each question is asked as the taker with type 1 and the task's orderid, numbered 1 to 11
        // so that their contents differ.
        for (int i = 1; i <= 11; i++) {
            call("/api/task/huifu", "uid", me.optString("uid"), "orderid", id, "type", "1", "content", "问题" + i);
        }
        return id;
    }

    @Test
    public void rewardQuestionsLoadMoreAfterARefreshAndTheFooterStops() {
        JSONObject boss = user("13800000001", "老板");
        String empty = publish(boss, "rewardPub", "title", "寻狗", "price", "500", "deposit_rate", "10");
        JSONObject me = user("13800000002", "小王");
        signIn(me);

        TwinklingRefreshLayout layout = (TwinklingRefreshLayout) detail(FoundGaoEDetailActivity.class, empty).findViewById(R.id.refresh_layout);
        // The load-more footer is the layout's last child.
        View footer = layout.getChildAt(layout.getChildCount() - 1);
        layout.startLoadMore();
        settle();
        // On a reward with no questions, loading more must leave the footer hidden.
        assertEquals(View.GONE, footer.getVisibility());

        FoundGaoEDetailActivity screen = detail(FoundGaoEDetailActivity.class, rewardWithQuestions(boss, me));
        layout = (TwinklingRefreshLayout) screen.findViewById(R.id.refresh_layout);
        layout.startRefresh();
        settle();
        // Load more is only tried after the refresh has loaded the first page, so it should bring
        // in the one remaining question.
        layout.startLoadMore();
        settle();
        // the header row and all eleven questions
        assertEquals(12, ((RecyclerView) screen.findViewById(R.id.wenda_recy)).getAdapter().getItemCount());
    }

    @Test
    public void rewardAnswerListPagesAndItsRefreshEnds() {
        JSONObject boss = user("13800000001", "老板");
        JSONObject me = user("13800000002", "小王");
        rewardWithQuestions(boss, me);
        signIn(me);
        // FoundGaoEDetailActivity1 takes a parsed FoundBean row, so the find list is fetched and
        // read with Gson; its first row is the only task, the reward made above.
        FoundBean found = new Gson().fromJson(call("/api/find/findlist", "uid", me.optString("uid"), "index", "1").toString(), FoundBean.class);

        FoundGaoEDetailActivity1 screen = open(new Intent(app(), FoundGaoEDetailActivity1.class).putExtra("data", found.getData().get(0)));
        XRecyclerView list = (XRecyclerView) screen.findViewById(R.id.wenda_recy);
        list.loadMore();
        settle();
        // Loading more before any refresh is expected to give 12 items.
        assertEquals(12, list.getAdapter().getItemCount());
        list.refresh();
        settle();
        // A refresh afterwards is expected to leave 11 items, with the first row laid out at zero
        // height.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(0, row(list, 0).getLayoutParams().height);
    }
}
