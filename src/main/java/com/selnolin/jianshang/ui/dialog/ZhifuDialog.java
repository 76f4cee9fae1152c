/*
 * Payment confirmation dialog on the ml_dialog_zhongzhi layout: the amount string is inserted into
 * HTML markup, rendered with Html.fromHtml, and both button labels are set in code. The context is
 * kept as a plain Context with no cast, so a non-Activity context is accepted. A click dismisses
 * the dialog and then calls OK or NO.
 */
package com.selnolin.jianshang.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.utils.MyLog;

public class ZhifuDialog extends BaseDialog implements View.OnClickListener {

	String content;
	Button cancel_alarm;
	Button confirm_alarm;
	private Context activity;
	TextView tv_note_content;
	CallBack callback;

	public ZhifuDialog(Context context,String content,CallBack callback) {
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
		// The raw amount is logged under the tag "tagprice" before it is formatted.
		MyLog.e("tagprice",content);
		// content is placed into the markup as given; for example "20.00" shows as ￥20.00元 in the
		// highlight color.
		String str="你需要缴纳的金额为<font color='#FF5A24' size=16>￥"+content+"元</font>是否确认立即付款";

		// Html.fromHtml turns the font markup into styled text, so only the amount part appears in
		// the highlight color.
		tv_note_content.setText(Html.fromHtml(str));
		cancel_alarm.setText("再想想");
		confirm_alarm.setText("确认付款");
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
