/*
 * A plain Dialog subclass whose only addition is a constructor that takes the theme resource used
 * to style it.
 */
package com.selnolin.jianshang.nohttp;

import android.app.Dialog;
import android.content.Context;

/**
 * The "loading…" dialog shown while a request runs.
 */
public class CustomProgress extends Dialog {

    public CustomProgress(Context context, int themeResId) {
        super(context, themeResId);
    }
}
