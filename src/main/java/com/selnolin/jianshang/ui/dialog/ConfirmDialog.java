/*
 * Two-button confirmation dialog whose title, message and both button labels come from the caller.
 * The constructor runs init before setting any text, because the views are only looked up there. A
 * click on either button dismisses the dialog first and then calls OK or NO on the supplied
 * callback.
 */
package com.selnolin.jianshang.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jianshang.user.R;

public class ConfirmDialog extends BaseDialog implements View.OnClickListener {

	Button cancel_alarm;
	Button confirm_alarm;
	private Activity activity;
	TextView tv_note_content;
	TextView title;
	CallBack callback;

	public ConfirmDialog(Context context,String title,String nr,String ok, String no,CallBack callback) {
		super(context);
		// The context is cast to Activity, so the caller must pass an Activity or this cast throws
		// ClassCastException.
		this.activity = (Activity) context;
		init();
		tv_note_content.setText(nr);
		this.title.setText(title);
		confirm_alarm.setText(ok);
		cancel_alarm.setText(no);
		this.callback = callback;
	}

	private void init() {
		setContentView(R.layout.ml_dialog_confirm);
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
