package com.selnolin.jianshang.xiangce.util;

import android.content.Context;

/** Holds the application context for the album screens. */
public class Res {
    public static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }
}
