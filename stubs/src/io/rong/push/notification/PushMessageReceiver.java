// Stand-in for RongCloud push's receiver base: routes the two push actions to the app's callbacks.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("io.rong.push.intent.MESSAGE_ARRIVED".equals(action)) {
            // The boolean results are ignored here, unlike RongCloud, which handles the
            // notification itself on false.
            onNotificationMessageArrived(context, new PushNotificationMessage(intent));
        } else if ("io.rong.push.intent.MESSAGE_CLICKED".equals(action)) {
            onNotificationMessageClicked(context, new PushNotificationMessage(intent));
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);
}
