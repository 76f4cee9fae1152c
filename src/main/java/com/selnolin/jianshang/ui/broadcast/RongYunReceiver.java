package com.selnolin.jianshang.ui.broadcast;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongYunReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        return true;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called with a receiver's
        // Context rather than an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri.Builder builder = Uri.parse("rong://" + context.getPackageName()).buildUpon();
        builder.appendPath("push_message")
                .appendQueryParameter("targetId", message.getTargetId())
                .appendQueryParameter("pushData", message.getPushData())
                .appendQueryParameter("pushId", message.getPushId())
                .appendQueryParameter("extra", message.getExtra());
        intent.setData(builder.build());
        context.startActivity(intent);

        return true;
    }
}
