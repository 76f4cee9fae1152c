/*
 * Drives the find tab of MainActivity as a taker. The tests publish tasks through TakerTest,
 * either sign in directly or log in through LoginActivity, then read the list_faxian list, click
 * its rows and use its two popup filters. rowText reads one text view in a list row, and choose
 * taps a filter tab and then an entry of the popup that tab opens. Row 0 of the list is not a
 * task, so every item count is one more than the number of tasks shown.
 */
package com.selnolin.jianshang.found;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selnolin.jianshang.ui.MainActivity;
import com.selnolin.jianshang.ui.activity.FoundGaoEDetailActivity;
import com.selnolin.jianshang.ui.activity.FoundOrderDetailActivity;
import com.selnolin.jianshang.ui.activity.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class FoundTabTest extends TakerTest {

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static void choose(MainActivity activity, int tab, int position) {
        click(activity, tab);
        // The filter tab opens a PopupWindow whose content holds the ListView as its first child;
        // the position is passed as both the position and the id.
        PopupWindow pop = shadowOf((Application) app()).getLatestPopupWindow();
        ListView choices = (ListView) ((ViewGroup) pop.getContentView()).getChildAt(0);
        choices.performItemClick(choices.getChildAt(position), position, position);
        // Runs so the caller reads rows only after the choice has been applied.
        settle();
    }

    @Test
    public void withoutUserOpensLoginThenListsAsTheUserLoggedIn() {
        // The task belongs to another user, so it should appear in the taker's list once the taker
        // is logged in.
        publish(user("13800000001", "老板"), "generalPub", "title", "搬家", "price", "100");
        user("13800000002", "小王");
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The app starts from its launcher intent with no signIn, so no user is stored yet.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        settle();
        // Drains every intent started during launch, so the next intent read is the one the tab
        // tap opens.
        while (nextStarted(main.get()) != null) {
        }
        click(main.get(), R.id.home_fragment_ll_2);
        Intent login = nextStarted(main.get());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity screen = open(login);
        type(screen, R.id.login_et_phone, "13800000002");
        type(screen, R.id.login_et_pwd, "123456");
        click(screen, R.id.login_btn);
        // Pausing and resuming MainActivity brings it back after login. The list should then hold
        // the one task plus row 0, which makes 2.
        main.pause().resume();
        settle();
        assertEquals(2, ((RecyclerView) main.get().findViewById(R.id.list_faxian)).getAdapter().getItemCount());
    }

    @Test
    public void listsOthersOpenTasksFiltersAndOpensThem() {
        JSONObject boss = user("13800000001", "老板");
        String plain = publish(boss, "generalPub", "title", "搬家", "price", "100");
        String reward = publish(boss, "rewardPub", "title", "寻猫", "price", "500", "deposit_rate", "10");
        JSONObject me = user("13800000002", "小王");
        // The taker's own task must not be listed, so only the publisher's two tasks appear.
        publish(me, "generalPub", "title", "我的任务", "price", "999");
        signIn(me);

        MainActivity activity = startApp();
        click(activity, R.id.home_fragment_ll_2);
        XRecyclerView list = (XRecyclerView) activity.findViewById(R.id.list_faxian);
        // Three items: row 0, then the reward at 1 and the plain task at 2.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("寻猫", rowText(list, 1, R.id.tv_zhuti));
        // 500 at deposit_rate 10 shows as a deposit of 50.
        assertEquals("押金金额￥50元", rowText(list, 1, R.id.tv_yanjin));
        assertEquals("搬家", rowText(list, 2, R.id.tv_zhuti));
        assertEquals("￥100元/单", rowText(list, 2, R.id.tv_danjia));

        row(list, 2).performClick();
        Intent open = nextStarted(activity);
        assertEquals(FoundOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        // Plain tasks open FoundOrderDetailActivity with only the task id in data.
        assertEquals(plain, open.getStringExtra("data"));

        // Entry 2 of the class filter, shown as 从低到高, puts the 100 task ahead of the 500 reward.
        // After the refresh below, the 30 task published next comes first.
        choose(activity, R.id.class_layout, 2);
        assertEquals("从低到高", text(activity, R.id.class_textView));
        assertEquals("搬家", rowText(list, 1, R.id.tv_zhuti));
        publish(boss, "generalPub", "title", "送货", "price", "30");
        list.refresh();
        settle();
        assertEquals("送货", rowText(list, 1, R.id.tv_zhuti));
        // All three tasks fit in the first load, so loading more finds nothing, toasts, and leaves
        // four items.
        list.loadMore();
        settle();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(4, list.getAdapter().getItemCount());

        // Entry 3 of the area filter keeps only the reward, leaving row 0 and one task.
        choose(activity, R.id.area_layout, 3);
        assertEquals("高额悬赏", text(activity, R.id.area_textView));
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 1).performClick();
        open = nextStarted(activity);
        assertEquals(FoundGaoEDetailActivity.class.getName(), open.getComponent().getClassName());
        // Rewards open FoundGaoEDetailActivity instead, again with the bare id.
        assertEquals(reward, open.getStringExtra("data"));
    }
}
