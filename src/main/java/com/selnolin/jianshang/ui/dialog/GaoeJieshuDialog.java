/*
 * Confirmation dialog on the ml_dialog_zhongzhi layout whose message places the given content
 * between fixed prompt text and whose two button labels are fixed in code. content is stored
 * before init runs because init builds the message from it. A click dismisses the dialog and then
 * calls OK or NO.
 */
package com.selnolin.jianshang.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jianshang.user.R;

public class GaoeJieshuDialog extends BaseDialog implements View.OnClickListener {

	String content;
	Button cancel_alarm;
	Button confirm_alarm;
	private Activity activity;
	TextView tv_note_content;
	CallBack callback;

	public GaoeJieshuDialog(Activity context, String content,CallBack callback) {
		super(context);
		this.activity = context;
		this.content = content;
		init();
		this.callback = callback;
	}

	private void init() {
		setContentView(R.layout.ml_dialog_zhongzhi);
		confirm_alarm = (Button) findViewById(R.id.confirm_alarm);
		cancel_alarm = (Button) findViewById(R.id.cancel_alarm);
		tv_note_content = (TextView)findViewById(R.id.tv_note_content);
		tv_note_content.setText("是否确认" + content + "完成任务");
		cancel_alarm.setText("取消");
		confirm_alarm.setText("确认完成");
		confirm_alarm.setOnClickListener(this);
		cancel_alarm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before dispatching on the id, so a click on any other view with
		// this listener would only close it.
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
