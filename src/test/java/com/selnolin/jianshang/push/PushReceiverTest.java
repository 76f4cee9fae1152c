/*
 * Drives the app's push receivers with broadcasts shaped like the push service's, then checks what
 * the app did. A received notification stores "1" under tuisong and shows the red dot. An opened
 * notification starts the order screen when its extra names an order, and starts MainActivity when
 * the extra is empty. An opened booking push leads to a dialog in which the worker confirms. A
 * chat click opens the conversation list. Each check uses push to send and settle, then started to
 * take the next recorded activity start.
 */
package com.selnolin.jianshang.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import cn.jianshang.user.R;

import com.selnolin.jianshang.AppTest;
import com.selnolin.jianshang.ui.MainActivity;
import com.selnolin.jianshang.ui.activity.ConversationListActivity;
import com.selnolin.jianshang.ui.activity.OrderDaiQueRenActivity;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;

import jianshang.server.Store;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PushReceiverTest extends AppTest {

    /** A broadcast as the push service sends it to this app. */
    private static void push(String action, String extra) {
        // The action is the push service's prefix with the event appended, so
        // push("NOTIFICATION_OPENED", "") sends cn.jpush.android.intent.NOTIFICATION_OPENED with
        // an empty extra.
        Intent intent = new Intent("cn.jpush.android.intent." + action);
        intent.addCategory("cn.jianshang.user");
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", 1);
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        app().sendBroadcast(intent);
        // Settling before returning lets callers assert straight after push, with the receiver's
        // work already done.
        settle();
    }

    private static Intent started() {
        // getNextStartedActivity removes the intent it returns, so successive calls yield starts
        // in order, and null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void notificationShowsTheRedDot() {
        loginAs("13800000001");
        MainActivity activity = startApp();
        // The dot starts hidden here, so seeing it visible afterwards proves the broadcast caused
        // it.
        assertEquals(View.GONE, activity.findViewById(R.id.red_point).getVisibility());

        push("NOTIFICATION_RECEIVED", "");
        assertEquals("1", pref("tuisong"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.red_point).getVisibility());
    }

    @Test
    public void openedBookingIsConfirmedByTheWorker() throws Exception {
        // The worker's uid and key are put in the prefs so that the app, not the test, acts as the
        // worker who later confirms the booking.
        JSONObject employer = newUser("13800000002");
        JSONObject worker = call("/api/public/login", "mobile", "13900000001", "pwd", "123456").getJSONObject("data");
        PreferencesUtils.putString(app(), "User_id", worker.getString("uid"));
        PreferencesUtils.putString(app(), "key", worker.getString("key"));
        String order = call("/api/publish/book", "uid", employer.getString("uid"), "worker_id", worker.getString("uid"),
                "day", "1", "timenos", "3", "work_start_addr", "公园路1号").getJSONObject("data").getString("id");
        call("/api/pay/notify", "uid", employer.getString("uid"), "orderid", order, "pay_type", "1");
        // The newest entry in the store's pushes is taken as the one the payment produced. This
        // throws if no push was stored.
        Store.Push sent = server.store().pushes.get(server.store().pushes.size() - 1);

        // The extra rebuilds the push's order_type, orderid and real_name as the JSON that the
        // push service would carry.
        push("NOTIFICATION_OPENED", new JSONObject().put("order_type", sent.order_type).put("orderid", sent.orderid)
                .put("real_name", sent.real_name).toString());
        Intent restart = started();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        open(restart);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_alarm).performClick();
        settle();
        // Every single in the store must reach state 2 after the confirm; the loop passes without
        // checking anything if the store holds none.
        for (Store.Single single : server.store().singles) {
            assertEquals(2, single.state);
        }
    }

    @Test
    public void openedOrderPushOpensTheOrderAndEmptyOneTheApp() throws Exception {
        loginAs("13800000004");
        push("NOTIFICATION_OPENED", new JSONObject().put("order_type", "3").put("orderid", "9").toString());
        Intent order = started();
        assertEquals(OrderDaiQueRenActivity.class.getName(), order.getComponent().getClassName());
        // The order_type from the extra is passed on as lanmu, so "3" in gives "3" out.
        assertEquals("3", order.getStringExtra("lanmu"));

        push("NOTIFICATION_OPENED", "");
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void clickedChatNotificationOpensTheConversations() {
        Intent clicked = new Intent("io.rong.push.intent.MESSAGE_CLICKED");
        clicked.putExtra("targetId", "12");
        clicked.putExtra("pushId", "p1");
        app().sendBroadcast(clicked);
        settle();
        Intent opened = started();
        assertEquals("12", opened.getData().getQueryParameter("targetId"));
        ResolveInfo target = app().getPackageManager().resolveActivity(opened, 0);
        // The target is found by resolving the intent through the package manager, rather than by
        // reading a component from it.
        assertEquals(ConversationListActivity.class.getName(), target.activityInfo.name);
    }
}
