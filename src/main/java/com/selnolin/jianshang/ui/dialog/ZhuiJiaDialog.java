/*
 * Asks the user to agree to an amount: the message is the given content followed by an orange
 * "￥amount元" span, and the choice goes back through a callback. The constructor stores content and
 * amount before init builds the text. A click dismisses the dialog and then either passes the same
 * amount string to OK or calls NO.
 */
package com.selnolin.jianshang.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jianshang.user.R;

public class ZhuiJiaDialog extends BaseDialog implements View.OnClickListener {
    private Activity activity;
    Button confirm_alarm;
    Button cancel_alarm;
    TextView tv_note_content;
    CallBack callback;
    String content;
    String amount;

    public ZhuiJiaDialog(Context context, String c, String jine, CallBack callback) {
        super(context);
        activity = (Activity) context;
        this.content = c;
        this.amount = jine;
        // Both strings must be set before this call; for example, content "Pay" and amount "50"
        // render as "Pay￥50元,是否同意?" with the amount part coloured.
        init();
        this.callback = callback;
    }

    private void init() {
        setContentView(R.layout.ml_dialog_zhuijia);
        confirm_alarm = (Button) findViewById(R.id.confirm_alarm);
        cancel_alarm = (Button) findViewById(R.id.cancel_alarm);
        confirm_alarm.setOnClickListener(this);
        cancel_alarm.setOnClickListener(this);
        tv_note_content = (TextView) findViewById(R.id.tv_note_content);
        String end = content+"<font color='#FF5A24' size=16>￥" + amount
                + "元</font>,是否同意?";
        tv_note_content.setText(Html.fromHtml(end));
    }

    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.cancel_alarm:
                callback.NO();
                break;
            case R.id.confirm_alarm:
                // The amount goes back exactly as given to the constructor, unparsed, so callers
                // get the same string that was shown.
                callback.OK(amount);
                break;
        }
    }

    /**
     * Only the confirm path carries data; NO takes no arguments.
     */
    public interface CallBack {
        void OK(String amount);

        void NO();
    }
}
