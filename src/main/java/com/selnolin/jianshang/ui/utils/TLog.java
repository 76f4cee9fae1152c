/*
 * Logs at info level under the fixed tag unless another is given; a null message logs as "null".
 */
package com.selnolin.jianshang.ui.utils;

import android.util.Log;

public class TLog {
    private static final String TAG = "JianShang";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
