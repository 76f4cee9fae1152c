/*
 * Sets up a platform ProgressDialog as a titleless spinner that stays open on outside touches and
 * shows a fixed waiting message.
 */
package com.selnolin.jianshang.nohttp;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

/**
 * <p>Dialog.</p>
 */
public class WaitDialog extends ProgressDialog {

    public WaitDialog(Context context) {
        super(context);
        // Android requires window features to be requested before the dialog's content is created,
        // so this call comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题
        this.setCanceledOnTouchOutside(false);
        this.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
        this.setMessage("\u6b63\u5728\u8bf7\u6c42\uff0c\u8bf7\u7a0d\u5019\u2026");
    }

}
