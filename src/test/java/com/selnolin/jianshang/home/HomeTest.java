/*
 * Drives the home tab, the nearby-task list, worker search, a worker's profile and the hourly
 * booking flow against the test server that AppTest supplies. It checks both the screens and the
 * server's Store afterwards. Each test sets a fixed device location through a system property
 * before it runs and clears it after, so the position and the distances shown stay the same
 * between runs. home() seeds one nearby task by another user, logs in a second user and starts the
 * app. The booking tests skip it and open the booking screen directly for the seeded worker with
 * mobile 13900000001.
 */
package com.selnolin.jianshang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selnolin.jianshang.AppTest;
import com.selnolin.jianshang.ui.MainActivity;
import com.selnolin.jianshang.ui.activity.FoundOrderDetailActivity1;
import com.selnolin.jianshang.ui.activity.OrderPayActivity;
import com.selnolin.jianshang.ui.activity.SearchActivity;
import com.selnolin.jianshang.ui.activity.YuOrderActivity;
import com.selnolin.jianshang.ui.activity.YuyueActivity;
import com.selnolin.jianshang.ui.activity.YuyueDetailActivity;
import com.selnolin.jianshang.ui.bean.DiTuBean;
import com.selnolin.jianshang.ui.bean.SearchHotBean;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;

import io.rong.imkit.RongIM;

import jianshang.server.Store;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    /**
     * uid of the logged-in user as a string, so it can be compared with server ids written as "" +
     * id; set by home() or by the booking tests.
     */
    private String me;

    @Before
    public void locate() {
        // Given as latitude,longitude; the home test expects the preferences lat 39.91 and lng
        // 116.4 from it, so the trailing zero of 116.40 is not kept.
        System.setProperty("jianshang.location", "39.91,116.40");
    }

    @After
    public void unlocate() {
        // Cleared after every test so the fixed location does not carry over into later tests run
        // in the same JVM.
        System.clearProperty("jianshang.location");
    }

    /** Someone publishes a task near the device; I log in and the app starts. */
    private MainActivity home() {
        // The task lies about 0.001 degrees from the fixed location, so it is the one row of the
        // nearby list; its title and price open that row's text.
        call("/index/generalPub", "uid", newUser("13800000001").optString("uid"), "title", "代取快递", "price", "20",
                "lng", "116.401", "lat", "39.911", "work_start_addr", "北门", "content", "取个快递");
        // A second user, so the task shown belongs to someone else and the take in
        // nearbyServiceIsShownAndTaken is recorded under this uid.
        me = loginAs("13800000002").optString("uid");
        return startApp();
    }

    /**
     * Item count of the RecyclerView with this id; the view must be a RecyclerView whose adapter
     * is already set.
     */
    private static int count(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Finds a user the server already holds by mobile and fails the test with the mobile as
     * message when none matches; the worker mobiles 13900000001 and 13900000002 are looked up this
     * way.
     */
    private Store.User seeded(String mobile) {
        for (Store.User u : server.store().users) if (mobile.equals(u.mobile)) return u;
        throw new AssertionError(mobile);
    }

    @Test
    public void homeTabLocatesListsNearbyServicesAndOpensSearch() {
        MainActivity a = home();
        assertEquals("39.91", pref("lat"));
        assertEquals("116.4", pref("lng"));
        ListView list = (ListView) a.findViewById(R.id.map_list);
        assertEquals(1, list.getCount());
        // The row text joins title and price with its unit, then two spaces and more text; only
        // that prefix is checked.
        assertTrue(list.getItemAtPosition(0).toString().startsWith("代取快递  20元/单  "));

        shadowOf(list).performItemClick(0);
        Intent detail = nextStarted(a);
        assertEquals(FoundOrderDetailActivity1.class.getName(), detail.getComponent().getClassName());
        assertEquals("代取快递", ((DiTuBean.Servicelist) detail.getSerializableExtra("data")).getTitle());

        click(a, R.id.et_search);
        assertEquals(SearchActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void nearbyServiceIsShownAndTaken() {
        MainActivity a = home();
        shadowOf((ListView) a.findViewById(R.id.map_list)).performItemClick(0);
        FoundOrderDetailActivity1 d = open(nextStarted(a));
        assertEquals("普通任务", text(d, R.id.tv_renwu));
        assertEquals("北门", text(d, R.id.tv_didian));
        click(d, R.id.la_liaotian);
        // Tapping chat starts a RongIM conversation whose target is the publisher's uid, compared
        // as a string.
        assertEquals("" + server.store().tasks.get(0).uid, RongIM.getInstance().getConversationList().get(0).getTargetId());

        click(d, R.id.queding_order_btn);
        // The take is sent from the confirm button of a dialog; the toast and Store are read only
        // after settle().
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_alarm).performClick();
        settle();
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().singles.size());
        assertEquals(me, "" + server.store().singles.get(0).uid);
        // After the detail was opened once and taken, browse_num is 1.
        assertEquals(1, server.store().tasks.get(0).browse_num);
    }

    @Test
    public void searchesWorkersByTextKeepsHistoryAndOpensOne() {
        MainActivity a = home();
        click(a, R.id.et_search);
        SearchActivity s = open(nextStarted(a));
        RecyclerView list = (RecyclerView) s.findViewById(R.id.rearch_hot_recy);
        assertEquals(3, list.getAdapter().getItemCount()); // header + the two workers
        ((XRecyclerView) list).loadMore(); // page 2 is empty; the next word starts again at page 1
        settle();

        type(s, R.id.et_search, "看护");
        click(s, R.id.search_canle);
        // Searching saves the word in the HISTORY_NAME preference list, and the adapter then holds
        // the header plus the one matching worker.
        assertEquals(Arrays.asList("看护"), PreferencesUtils.getList(app(), "HISTORY_NAME"));
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1, because position 0 is the header.
        View first = row(list, 1);
        assertEquals("李建国", ((TextView) first.findViewById(R.id.tv_nicheng)).getText().toString());
        // The distance is shown with one decimal and km.
        assertEquals("2.8km", ((TextView) first.findViewById(R.id.tv_distance)).getText().toString());

        first.performClick();
        Intent detail = nextStarted(s);
        assertEquals(YuyueDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The booking button inside the row starts the booking screen itself and passes the
        // worker's id as the string extra data.
        first.findViewById(R.id.bt_yuyue).performClick();
        Intent book = nextStarted(s);
        assertEquals(YuyueActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("" + seeded("13900000002").id, book.getStringExtra("data"));
    }

    @Test
    public void workerProfileShowsSevenDaysAndHours() {
        loginAs("13800000002");
        // Calls the worker list API directly and parses it with SearchHotBean, so the detail
        // screen receives the same object a list row would pass.
        SearchHotBean found = new Gson().fromJson(call("/index/hourWorkerList", "index", "1", "tag", "保洁").toString(), SearchHotBean.class);
        YuyueDetailActivity d = open(new Intent(app(), YuyueDetailActivity.class).putExtra("data", found.getData().get(0)));
        assertEquals("王秀英", text(d, R.id.tv_nicheng));
        assertEquals("50元/小时", text(d, R.id.tv_danjia));
        // Seven days and twelve hour slots are listed.
        assertEquals(7, count(d, R.id.shijian_list));
        assertEquals(12, count(d, R.id.shijian_xiaoshi));

        click(d, R.id.tv_yuyue);
        Intent book = nextStarted(d);
        assertEquals(YuyueActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("" + seeded("13900000001").id, book.getStringExtra("data"));
    }

    private YuyueActivity booking() {
        // Opens booking for the worker with mobile 13900000001, passing its id as the string extra
        // data, as the profile and search rows do.
        return open(new Intent(app(), YuyueActivity.class).putExtra("data", "" + seeded("13900000001").id));
    }

    @Test
    public void booksFreeHoursConfirmsAndGoesToPay() {
        me = loginAs("13800000002").optString("uid");
        YuyueActivity y = booking();
        assertEquals(7, count(y, R.id.shijian_list));
        // Row 1 of the day list is the day after today in Asia/Shanghai, as the day check below
        // shows.
        row((RecyclerView) y.findViewById(R.id.shijian_list), 1).performClick();
        settle();
        RecyclerView hours = (RecyclerView) y.findViewById(R.id.shijian_xiaoshi);
        assertEquals(12, hours.getAdapter().getItemCount());
        // Hour rows 2 and 3 store slots 3 and 4 (row index plus one) and are shown as 10:00-12:00;
        // two hours at 50 per hour give the 100 total and the price extra.
        row(hours, 2).findViewById(R.id.buju).performClick();
        row(hours, 3).findViewById(R.id.buju).performClick();
        type(y, R.id.et_dizhi, "东门");
        click(y, R.id.tv_yuyue);

        Intent next = nextStarted(y);
        assertEquals(YuOrderActivity.class.getName(), next.getComponent().getClassName());
        // Tapping book created the task on the server before the order screen opened.
        Store.Task t = server.store().tasks.get(0);
        assertEquals(Arrays.asList(3, 4), t.slots);
        assertEquals(java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).plusDays(1).toString(), t.day);
        assertEquals("东门", t.work_start_addr);
        assertEquals(me, "" + t.uid);

        YuOrderActivity o = open(next);
        assertEquals("王秀英", text(o, R.id.tv_name));
        assertEquals("10:00-12:00", text(o, R.id.tv_shijian));
        assertEquals("￥100元", text(o, R.id.tv_totalyuan));
        assertEquals(2, count(o, R.id.shijian_list));
        click(o, R.id.queding_order_btn);
        Intent pay = nextStarted(o);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("100", pay.getStringExtra("price"));
        assertEquals("" + t.id, pay.getStringExtra("orderid"));
        assertEquals("5", pay.getStringExtra("laizi"));
    }

    @Test
    public void bookingRefusedWithoutHourAndForBookedHour() {
        me = loginAs("13800000002").optString("uid");
        YuyueActivity y = booking();
        // With no hour picked, the booking is refused with a toast.
        click(y, R.id.tv_yuyue);
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        row((RecyclerView) y.findViewById(R.id.shijian_xiaoshi), 0).findViewById(R.id.buju).performClick();
        click(y, R.id.tv_yuyue);
        assertEquals(YuOrderActivity.class.getName(), nextStarted(y).getComponent().getClassName());

        // A second booking screen for the same worker marks hour row 0 as booked.
        YuyueActivity again = booking();
        View booked = row((RecyclerView) again.findViewById(R.id.shijian_xiaoshi), 0);
        assertEquals(View.VISIBLE, booked.findViewById(R.id.tv_yueman).getVisibility());
        // The refusal leaves no started screen, and Store still holds only the first task.
        booked.findViewById(R.id.buju).performClick();
        click(again, R.id.tv_yuyue);
        assertEquals("该时段已被预约", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(again));
        assertEquals(1, server.store().tasks.size());
    }

    @Test
    public void onlyFreeHoursCanBeTappedAndAPickedHourStaysMarkedWhenScrolledBack() {
        me = loginAs("13800000002").optString("uid");
        // Books slot 1 through the API, so hour row 0 (slot = index plus one) is taken when the
        // screen opens.
        call("/api/publish/book", "uid", me, "worker_id", "" + seeded("13900000001").id, "day", "1", "timenos", "1");
        RecyclerView hours = (RecyclerView) booking().findViewById(R.id.shijian_xiaoshi);
        assertFalse(row(hours, 0).findViewById(R.id.buju).isEnabled());
        View free = row(hours, 1).findViewById(R.id.buju);
        shadowOf(free).checkedPerformClick(); // a tap: throws unless the hour can be tapped
        // Rebinding the holder at position 1 reproduces a row scrolled away and back; the picked
        // background must remain.
        hours.getAdapter().bindViewHolder(hours.getChildViewHolder(row(hours, 1)), 1);
        assertEquals(R.drawable.btn_lan_beijing, shadowOf(free.getBackground()).getCreatedFromResId());
    }
}
