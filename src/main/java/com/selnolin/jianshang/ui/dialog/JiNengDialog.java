/*
 * Dialog with one text field on the ml_dialog_jineng layout: confirming hands the field's raw text
 * to the callback as a string, and cancelling calls NO. Every click dismisses first. With an empty
 * field, confirm only shows a toast, and neither OK nor NO runs.
 */
package com.selnolin.jianshang.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.jianshang.user.R;

import com.selnolin.jianshang.nohttp.ToastUtil;

public class JiNengDialog extends BaseDialog implements View.OnClickListener {

	Button cancel_alarm;
	Button confirm_alarm;
	private Activity activity;
	EditText et_renshu;

	CallBack callback;

	public JiNengDialog(Context context, CallBack callback) {
		super(context);
		this.activity = (Activity) context;
		init();
		this.callback = callback;
	}

	private void init() {
		setContentView(R.layout.ml_dialog_jineng);
		confirm_alarm = (Button) findViewById(R.id.confirm_alarm);
		cancel_alarm = (Button) findViewById(R.id.cancel_alarm);
		confirm_alarm.setOnClickListener(this);
		cancel_alarm.setOnClickListener(this);
		et_renshu = (EditText) findViewById(R.id.et_renshu);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		switch (v.getId()) {
		case R.id.confirm_alarm:
			// The text is passed on unparsed, so any non-empty input, spaces included, reaches OK.
			if (et_renshu.getText() != null && et_renshu.getText().toString().length() > 0) {
			callback.OK(et_renshu.getText().toString());
			}else{
				ToastUtil.showToast(activity, "请输入报价金额");
			}
			break;
		case R.id.cancel_alarm:
			callback.NO();
			break;
		}
	}
	
	public interface CallBack {
        public void OK(String s);
        public void NO();
    }
}
