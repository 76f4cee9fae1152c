/*
 * Covers the me tab of MainActivity and the screens it starts: profile, withdrawal, messages,
 * customer service and the three record lists. meTab() launches the app through the package's
 * launch intent and switches to the fifth bottom tab. It then discards every intent queued during
 * start-up, so each test sees only the intents its own taps start. Tests change users directly in
 * the server's Store before the tab loads, then check results both on screen and in Store.
 */
package com.selnolin.jianshang.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.AppTest;
import com.selnolin.jianshang.ui.MainActivity;
import com.selnolin.jianshang.ui.activity.ConversationListActivity;
import com.selnolin.jianshang.ui.activity.JiLuActivity;
import com.selnolin.jianshang.ui.activity.PersonInfoActivity;
import com.selnolin.jianshang.ui.activity.TiXianActivity;
import com.selnolin.jianshang.ui.activity.TouSuDetailActivity;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;

import io.rong.imkit.RongIM;
import jianshang.server.Store;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The me tab and the screens and lists it starts. */
public class MeTabTest extends AppTest {

    /**
     * The logged-in user's mobile; the verification codes in Store are keyed by it followed by |
     * and a number.
     */
    private static final String MOBILE = "13800000011";

    /**
     * Looks a user up in Store by mobile and fails with the mobile as message if none matches.
     * Fields set on the result before the tab loads are what the screens then show.
     */
    private Store.User user(String mobile) {
        for (Store.User u : server.store().users) {
            if (u.mobile.equals(mobile)) return u;
        }
        throw new AssertionError(mobile);
    }

    /** Starts the app and shows the me tab. */
    private ActivityController<MainActivity> meTab() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // setup() takes the activity through create, start and resume before the tab is changed.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        settle();
        // Switches to the fifth tab, then the loop below discards queued intents until nextStarted
        // returns null, leaving the queue empty for the test.
        click(main.get(), R.id.home_fragment_ll_5);
        while (nextStarted(main.get()) != null) ;
        return main;
    }

    /**
     * Taps the view and returns the intent that tap started, or null if none.
     */
    private static Intent started(Activity activity, int id) {
        click(activity, id);
        return nextStarted(activity);
    }

    /** The row at this position of a screen's record list, laid out. */
    private static View row(Activity activity, int position) {
        // Adds one, so callers count records from zero while adapter position 0 is skipped.
        return row((RecyclerView) activity.findViewById(R.id.list_jilu), position + 1);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void meTabShowsTheUserAndStartsItsScreens() {
        loginAs(MOBILE);
        user(MOBILE).real_name = "王五";
        // Set in Store before the tab loads: 88.5 is shown as ￥88.5元 and passed on as the jine
        // extra.
        user(MOBILE).balance = 88.5;
        MainActivity main = meTab().get();

        assertEquals("王五", text(main, R.id.tv_name));
        assertEquals(MOBILE, text(main, R.id.tv_phone));
        assertEquals("￥88.5元", text(main, R.id.tv_yue));
        assertEquals(PersonInfoActivity.class.getName(), screen(started(main, R.id.ll_person)));
        Intent tixian = started(main, R.id.btn_tixian);
        assertEquals(TiXianActivity.class.getName(), screen(tixian));
        assertEquals("88.5", tixian.getStringExtra("jine"));
        assertEquals(MOBILE, tixian.getStringExtra("TEL"));
        assertEquals(ConversationListActivity.class.getName(), screen(started(main, R.id.tv_xiaoxi)));
        Intent kefu = started(main, R.id.tv_kefu);
        assertEquals("客服咨询", text(open(kefu), R.id.base_title));
        // These three entries open the same record-list screen, told apart by the type extra 1, 2
        // and 3 in this order.
        int[] lists = {R.id.tv_tousu, R.id.rl_tuisong, R.id.tv_zhanghu};
        for (int i = 0; i < 3; i++) {
            Intent list = started(main, lists[i]);
            assertEquals(JiLuActivity.class.getName(), screen(list));
            assertEquals(String.valueOf(i + 1), list.getStringExtra("type"));
        }
    }

    @Test
    public void withdrawalLowersTheBalanceAndIsRecorded() {
        loginAs(MOBILE);
        user(MOBILE).balance = 100;
        MainActivity main = meTab().get();
        Activity tixian = open(started(main, R.id.btn_tixian));
        // The maximum shows the balance of 100 without decimals.
        assertEquals("100", text(tixian, R.id.withdrawals_max_money));

        click(tixian, R.id.withdrawals_btn_commit);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        click(tixian, R.id.withdrawals_get_yzm);
        type(tixian, R.id.withdrawals_account, "alipay@example.com");
        type(tixian, R.id.withdrawals_account_name, "周小舟");
        // The code that the get-code tap sent is read from Store under the mobile and |3.
        type(tixian, R.id.withdrawals_yzm, server.store().codes.get(MOBILE + "|3"));
        type(tixian, R.id.withdrawals_money, "150");
        click(tixian, R.id.withdrawals_btn_commit);
        // 150 is more than the balance of 100, so the withdrawal is refused with the available
        // amount in the message.
        assertEquals("余额不足，当前可提现￥100", ShadowToast.getTextOfLatestToast());
        type(tixian, R.id.withdrawals_money, "30");
        click(tixian, R.id.withdrawals_btn_commit);
        assertTrue(tixian.isFinishing());
        // Sending the code again after the successful withdrawal is refused, so a code works only
        // once.
        assertEquals("验证码错误", call("/api/account/withdraw", "uid", String.valueOf(user(MOBILE).id), "amount", "30",
                "ali_num", "alipay@example.com", "code", text(tixian, R.id.withdrawals_yzm)).optString("msg"));
        // 100 minus 30 leaves 70, and the newest record ends with the account and the holder's
        // name.
        assertEquals(70, user(MOBILE).balance, 0.001);
        assertTrue(server.store().records.get(server.store().records.size() - 1).describe.endsWith("alipay@example.com 周小舟"));

        // The account list's first record shows the withdrawal as a negative amount with the
        // balance after it.
        View row = row(open(started(main, R.id.tv_zhanghu)), 0);
        assertEquals("-￥30元", text(row, R.id.tv_distance));
        assertEquals("账户余额 ￥70元", text(row, R.id.tv_item_yue));
    }

    @Test
    public void pushMessagesAreListedTakenAndClearTheRedDot() throws Exception {
        JSONObject employer = newUser("13800000012");
        JSONObject worker = loginAs(MOBILE);
        user(MOBILE).worker = true;
        user(MOBILE).service_price = "50";
        // The employer books this worker through the API and then pays, which puts a booking in
        // the worker's push list.
        String order = call("/api/publish/book", "uid", employer.getString("uid"), "worker_id", worker.getString("uid"),
                "day", "1", "timenos", "3", "work_start_addr", "公园路1号").getJSONObject("data").getString("id");
        call("/api/pay/notify", "uid", employer.getString("uid"), "orderid", order, "pay_type", "1");
        // A tuisong preference of 1 shows the push dot, and opening the list sets it to 0.
        PreferencesUtils.putString(app(), "tuisong", "1");
        ActivityController<MainActivity> main = meTab();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.tuisong_point).getVisibility());

        Activity pushes = open(started(main.get(), R.id.rl_tuisong));
        assertEquals("0", pref("tuisong"));
        View row = row(pushes, 0);
        assertEquals("预约小时工下单", text(row, R.id.tv_leixing));
        assertTrue(text(row, R.id.tv_mioashu).contains("对你下单"));
        // The row's quxiao button takes the booking, and its single ends in state 2.
        row.findViewById(R.id.quxiao).performClick();
        settle();
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        Store.Single taken = server.store().singles.get(server.store().singles.size() - 1);
        assertEquals(2, taken.state);

        // After the tab is paused and resumed, both dots are hidden.
        main.pause().resume();
        settle();
        assertEquals(View.GONE, main.get().findViewById(R.id.red_point).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.tuisong_point).getVisibility());
    }

    @Test
    public void complaintRecordsOpenTheirDetail() throws Exception {
        JSONObject target = newUser("13800000012");
        JSONObject me = loginAs(MOBILE);
        call("/api/complain/add", "uid", me.getString("uid"), "target_uid", target.getString("uid"), "content", "迟到两小时");
        MainActivity main = meTab().get();

        Activity complaints = open(started(main, R.id.tv_tousu));
        View row = row(complaints, 0);
        // Nicknames follow the mobile's last four digits, so 13800000012 shows as user0012.
        assertEquals("user0012", text(row, R.id.tv_nicheng));
        assertEquals("待处理", text(row, R.id.tv_zhuangtai));
        row.performClick();
        Activity detail = open(nextStarted(complaints));
        assertEquals(TouSuDetailActivity.class, detail.getClass());
        assertEquals("迟到两小时", text(detail, R.id.tv_content));
        assertEquals("user0012", text(detail, R.id.tv_nicheng));
    }

    @Test
    public void conversationsShowTheNamesOfTheChatPartners() throws Exception {
        JSONObject partner = newUser("13800000012");
        loginAs(MOBILE);
        // Starting a RongIM chat is enough for the conversation to be listed.
        RongIM.getInstance().startPrivateChat(app(), partner.getString("uid"), "咨询");
        MainActivity main = meTab().get();

        ConversationListActivity chats = open(started(main, R.id.tv_xiaoxi));
        Fragment list = chats.getSupportFragmentManager().findFragmentById(R.id.conversationlist);
        // The first child of the fragment's view holds the rows; the first row shows the partner's
        // nickname, not the uid.
        ViewGroup rows = (ViewGroup) ((ViewGroup) list.getView()).getChildAt(0);
        assertEquals("user0012", ((TextView) rows.getChildAt(0)).getText().toString());
    }
}
