/*
 * Two-button dialog on the ml_dialog_pindan layout whose texts all come from the layout; the title
 * and message views are looked up but nothing is written to them here. A click on either button
 * dismisses the dialog and then calls OK or NO on the callback.
 */
package com.selnolin.jianshang.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jianshang.user.R;

public class PinDanDialog extends BaseDialog implements View.OnClickListener {

	Button cancel_alarm;
	Button confirm_alarm;
	private Activity activity;
	TextView tv_note_content;
	TextView title;
	CallBack callback;

	public PinDanDialog(Context context,CallBack callback) {
		super(context);
		// The context is cast to Activity, so callers must pass an Activity.
		this.activity = (Activity) context;
		init();
		this.callback = callback;
	}

	private void init() {
		setContentView(R.layout.ml_dialog_pindan);
		confirm_alarm = (Button) findViewById(R.id.confirm_alarm);
		cancel_alarm = (Button) findViewById(R.id.cancel_alarm);
		confirm_alarm.setOnClickListener(this);
		cancel_alarm.setOnClickListener(this);
		tv_note_content = (TextView)findViewById(R.id.tv_note_content);
		title = (TextView)findViewById(R.id.title);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		switch (v.getId()) {
		case R.id.confirm_alarm:
			callback.OK();
			break;
		case R.id.cancel_alarm:
			callback.NO();
			break;
		}
	}
	
	public interface CallBack {
        public void OK();
        public void NO();
    }
}
