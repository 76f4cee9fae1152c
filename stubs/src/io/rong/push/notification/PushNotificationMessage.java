// Stand-in for RongCloud push's message: read from the broadcast intent's extras of the same names.
package io.rong.push.notification;

import android.content.Intent;

public class PushNotificationMessage {
    private final String targetId;
    private final String pushData;
    private final String pushId;
    private final String extra;

    public PushNotificationMessage(Intent intent) {
        targetId = intent.getStringExtra("targetId");
        pushData = intent.getStringExtra("pushData");
        pushId = intent.getStringExtra("pushId");
        extra = intent.getStringExtra("extra");
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushData() {
        return pushData;
    }

    public String getPushId() {
        return pushId;
    }

    public String getExtra() {
        return extra;
    }
}
