/*
 * Wraps an AlertDialog that the constructor creates, shows and fills with the custom_dialog
 * layout, and lets callers set its title, content area and a row of buttons afterwards. The window
 * content is set right after show(), so the title, content and button containers already exist
 * when construction returns, and every setter works on them directly. Buttons are built in code
 * and appended, so repeated setButton calls place several buttons side by side.
 */
package com.selnolin.jianshang.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jianshang.user.R;

@SuppressWarnings("unused")
public class CustomDialog {
    private Context context;
    private AlertDialog ad;
    private TextView title;
    private LinearLayout contentLayout, buttonLayout;

    public CustomDialog(Context context) {
        this.context = context;
        // The dialog starts non-cancelable; setCancelable and setCanceledOnTouchOutside can change
        // this after construction.
        ad = new AlertDialog.Builder(context).create();
        ad.setCancelable(false);
        // show() comes before the window gets its layout, so constructing a CustomDialog already
        // makes it visible.
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.custom_dialog);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets editable views placed inside the dialog bring up the
        // soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        title = (TextView) window.findViewById(R.id.dialog_title);
        contentLayout = (LinearLayout) window.findViewById(R.id.dialog_content);
        buttonLayout = (LinearLayout) window.findViewById(R.id.dialog_btn);
    }

    public void setTitleName(int titleName) {
        title.setText(titleName);
    }

    public void setTitleName(String titleName) {
        title.setText(titleName);
    }

    public TextView getTitleView() {
        return title;
    }

    public void showTitle(boolean b) {
        if (b) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
    }

    /**
     * The layout is inflated with no parent and appended, and unlike the View overload existing
     * children are not removed, so two calls stack both layouts.
     */
    public void setContentView(int layoutID, android.widget.LinearLayout.LayoutParams lp) {
        View contentView = LayoutInflater.from(context).inflate(layoutID, null);
        contentLayout.addView(contentView, lp);
        contentLayout.setVisibility(View.VISIBLE);
    }

    public void setContentView(View view, android.widget.LinearLayout.LayoutParams lp) {
        contentLayout.removeAllViews();
        contentLayout.addView(view, lp);
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the content container itself, not a view that was added to it.
     */
    public View getContentView() {
        return this.contentLayout;
    }

    public void setCancelable(boolean b) {
        ad.setCancelable(b);
    }

    public void setCanceledOnTouchOutside(boolean b) {
        ad.setCanceledOnTouchOutside(b);
    }

    @SuppressLint("NewApi")
    public void setButton(String buttonString, int background, View.OnClickListener listener) {
        // Every button gets weight 1, so buttons added one after another share the row's width
        // equally; the 15dp side margins go through dip2px.
        Button commonButton = new Button(context);
        LinearLayout.LayoutParams commonButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout
                .LayoutParams.FILL_PARENT, 1);
        commonButton.setLayoutParams(commonButtonParams);
        commonButton.setBackgroundResource(background);
        commonButton.setText(buttonString);
        commonButton.setTextColor(Color.WHITE);
        commonButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        commonButton.setOnClickListener(listener);
        commonButton.setPadding(10, 10, 10, 10);
        commonButtonParams.setMargins(dip2px(context, 15), 0, dip2px(context, 15), 0);
        commonButton.setLayoutParams(commonButtonParams);
        buttonLayout.addView(commonButton);
        buttonLayout.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        ad.dismiss();
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel for positive values: density 1.5
     * and 15dp give 22.5 + 0.5 = 23.0, so 23; density 2.0 gives 30.5, so 30.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        ad.setOnDismissListener(onDismissListener);
    }
}
