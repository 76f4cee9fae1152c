/*
 * Thin pass-throughs to Android's info log; iJsonFormat logs the JSON unformatted and ignores its
 * flag.
 */
package com.selnolin.jianshang.nohttp;

/**
 * Logging of requests and replies.
 */
public class Log {

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void iJsonFormat(String tag, String json, boolean flag) {
        android.util.Log.i(tag, json);
    }
}
