/*
 * Shows a confirm/cancel dialog whose message puts the given content, in small red text, inside a
 * fixed sentence, and reports the user's choice through a callback. The constructor stores the
 * content before init builds the message. A button click dismisses the dialog and then calls OK or
 * NO.
 */
package com.selnolin.jianshang.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jianshang.user.R;

public class ZhongzhiDialog extends BaseDialog implements View.OnClickListener {
    private Activity activity;
    Button confirm_alarm;
    Button cancel_alarm;
    TextView tv_note_content;
    CallBack callback;
    String content;

    public ZhongzhiDialog(Context context, String c, CallBack callback) {
        super(context);
        // The cast throws ClassCastException if the context is not an Activity.
        activity = (Activity) context;
        this.content = c;
        // init reads content, so content must be set first; callback is assigned afterwards, which
        // works because clicks can only arrive after the constructor returns.
        init();
        this.callback = callback;
    }

    private void init() {
        setContentView(R.layout.ml_dialog_zhongzhi);
        confirm_alarm = (Button) findViewById(R.id.confirm_alarm);
        cancel_alarm = (Button) findViewById(R.id.cancel_alarm);
        confirm_alarm.setOnClickListener(this);
        cancel_alarm.setOnClickListener(this);

        tv_note_content = (TextView) findViewById(R.id.tv_note_content);
        // A null content is rendered as the text "null" by string concatenation.
        String end = "你已终止<font color='#FF0000'><small>" + content
                + "</small></font>的任务是否对他进行投诉?";
        tv_note_content.setText(Html.fromHtml(end));
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the callback runs; a click from any other view skips both
        // cases, so neither callback method is called.
        dismiss();
        switch (v.getId()) {
            case R.id.cancel_alarm:
                callback.NO();
                break;
            case R.id.confirm_alarm:
                callback.OK();
                break;
        }
    }

    public interface CallBack {
        void OK();

        void NO();
    }
}
