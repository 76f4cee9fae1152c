/*
 * Static helpers: a short toast, whole-string mobile and any-character Chinese checks against
 * precompiled patterns, and opening the dialer.
 */
package com.selnolin.jianshang.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.regex.Pattern;

public class CommonUtil {
    /**
     * Eleven digits, starting with 1 and then 3–9: 13812345678 matches, while 12812345678 or a
     * twelve-digit string does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    public static void showToask(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isContainChinese(String str) {
        // find() rather than matches(), so a single CJK ideograph anywhere is enough; null gives
        // false.
        return str != null && CHINESE.matcher(str).find();
    }

    public static void call(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
        // ACTION_DIAL only fills the dialer with the uri, e.g. "tel:…", without placing the call.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
