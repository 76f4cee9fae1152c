/*
 * Confirmation dialog on the ml_dialog_zhongzhi layout with a fixed prompt written in code; the
 * constructor takes only a callback, and the button labels come from the layout since none are set
 * here. A click dismisses the dialog and then calls OK or NO.
 */
package com.selnolin.jianshang.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jianshang.user.R;

public class JieShuDialog extends BaseDialog implements View.OnClickListener {

	String content;
	Button cancel_alarm;
	Button confirm_alarm;
	private Activity activity;
	TextView tv_note_content;
	CallBack callback;

	public JieShuDialog(Context context,CallBack callback) {
		super(context);
		// The context is cast to Activity, so callers must pass an Activity.
		this.activity = (Activity) context;
		init();
		this.content = content;
		this.callback = callback;
	}

	private void init() {
		setContentView(R.layout.ml_dialog_zhongzhi);
		confirm_alarm = (Button) findViewById(R.id.confirm_alarm);
		cancel_alarm = (Button) findViewById(R.id.cancel_alarm);
		tv_note_content = (TextView)findViewById(R.id.tv_note_content);
		tv_note_content.setText("是否付款给接单人并结束任务");
		confirm_alarm.setOnClickListener(this);
		cancel_alarm.setOnClickListener(this);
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
