/*
 * Reuses the ml_dialog_pindan layout for an order prompt: the message places content between fixed
 * text, and the cancel button shows quxiao. Both are stored before init because init writes them
 * into the views. A click dismisses the dialog and then calls OK or NO.
 */
package com.selnolin.jianshang.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jianshang.user.R;

public class TuisongXiaoshiDanDialog extends BaseDialog implements View.OnClickListener {

	Button cancel_alarm;
	Button confirm_alarm;
	private Activity activity;
	TextView tv_note_content;
	TextView title;
	CallBack callback;
	/** "用户名" */
	private String content;
	/** 取消按钮的文字 */
	private String quxiao;

	public TuisongXiaoshiDanDialog(Context context, String quxiao, String content, CallBack callback) {
		super(context);
		this.activity = (Activity) context;
		this.content = content;
		this.quxiao = quxiao;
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
		// With content "abc" the message reads "雇主abc对你下单，请您确认？"; a null content is concatenated
		// as the text "null".
		tv_note_content.setText("雇主" + content + "对你下单，请您确认？");
		cancel_alarm.setText(quxiao);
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
