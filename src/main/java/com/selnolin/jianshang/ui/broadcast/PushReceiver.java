/*
 * Handles broadcasts from the push SDK by comparing the intent action with a fixed set of action
 * strings, after logging every extra through printBundle. A received notification sets the
 * "tuisong" preference to "1" and calls onResume on whichever of MainActivity, PersonalFragment
 * and OrderFragment has a live static instance. An opened notification reads its JSON extra into a
 * TuiSongBean and routes on the order type, or runs the application launcher when there is no
 * extra. Registration, connection, rich push and unmatched actions are only logged.
 */
package com.selnolin.jianshang.ui.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.selnolin.jianshang.ui.BaseAppcation;
import com.selnolin.jianshang.ui.MainActivity;
import com.selnolin.jianshang.ui.activity.OrderDaiQueRenActivity;
import com.selnolin.jianshang.ui.bean.TuiSongBean;
import com.selnolin.jianshang.ui.fragment.OrderFragment;
import com.selnolin.jianshang.ui.fragment.PersonalFragment;
import com.selnolin.jianshang.ui.utils.MyLog;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.utils.TLog;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "PushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle runs before the action check, so every broadcast, handled or not, has all
        // its extras logged.
        TLog.log("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            TLog.log("[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            TLog.log("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            processCustomMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            TLog.log("[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            TLog.log("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            // The flag is only written here and is never cleared in this class.
            PreferencesUtils.putString(context, "tuisong", "1");
            // refresh the screens that are currently alive
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.onResume();
            }
            if (PersonalFragment.personalFragment != null) {
                PersonalFragment.personalFragment.onResume();
            }
            if (OrderFragment.orderFragment != null) {
                OrderFragment.orderFragment.onResume();
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            TLog.log(bundle.getString("cn.jpush.android.EXTRA"));
            MyLog.e("extrastagtuisong", String.valueOf(bundle.get("cn.jpush.android.EXTRA")));
            // An absent or empty extra skips parsing and falls through to the launcher branch
            // below.
            if (bundle.get("cn.jpush.android.EXTRA") != null && bundle.get("cn.jpush.android.EXTRA").toString().length() > 0) {//打开自定义的Activity
                // Gson maps the extra's JSON keys onto TuiSongBean, e.g. an extra of
                // {"order_type":"3"} gives getOrder_type() equal to "3" and takes the third
                // branch.
                final TuiSongBean tuiSongBean = new Gson().fromJson(bundle.get("cn.jpush.android.EXTRA").toString(), TuiSongBean.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Order types "1" and "2" take identical steps: any running MainActivity is
                // finished, then restartWithPush starts it again with the push data; any other
                // value matches no branch and nothing is opened.
                if (tuiSongBean.getOrder_type().equals("1")) {
                    if (MainActivity.mainActivity != null) {
                        MainActivity.mainActivity.finish();
                    }
                    MainActivity.restartWithPush(context, tuiSongBean);
                } else if (tuiSongBean.getOrder_type().equals("2")) {
                    if (MainActivity.mainActivity != null) {
                        MainActivity.mainActivity.finish();
                    }
                    MainActivity.restartWithPush(context, tuiSongBean);
                } else if (tuiSongBean.getOrder_type().equals("3")) {//待确认订单
                    // Same pattern for OrderDaiQueRenActivity: the existing instance is finished
                    // before startFromPush opens a new one.
                    if (OrderDaiQueRenActivity.orderDaiQueRenActivity != null) {
                        OrderDaiQueRenActivity.orderDaiQueRenActivity.finish();
                    }
                    OrderDaiQueRenActivity.startFromPush(context, tuiSongBean);
                }

            } else {//启动页面
                BaseAppcation.getInstance().launcher();
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            TLog.log("PushReceiver", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            TLog.log("PushReceiver", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            TLog.log("PushReceiver", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key is read with the getter for its type: the notification id as int, the
        // connection flag as boolean, the extra as JSON, and all others as String, which Bundle
        // returns as null for a value of another type.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each field of the JSON extra becomes its own line, so {"order_type":"3"}
                    // appends "\nkey:cn.jpush.android.EXTRA, value: [order_type - 3]"; if parsing
                    // fails only the error is logged and the other keys still print.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    TLog.log("PushReceiver", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // custom messages are not handled
    private void processCustomMessage(Context context, Bundle bundle) {
    }
}
