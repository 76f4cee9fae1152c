/*
 * Dialog for adding an extra amount on top of a base unit price: it shows the total passed in, a
 * unit-price line and an input field, and loads agreement HTML from the server into a WebView. As
 * the user types, the watcher stores the entered number in qian, adds it to the base price in jin
 * and rewrites the unit-price line. Confirming requires the checkbox and passes qian, the added
 * amount alone, to the callback. The unit suffix is "/单" when the passed total contains "单",
 * otherwise "/小时".
 */
package com.selnolin.jianshang.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jianshang.user.R;

import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.nohttp.ToastUtil;
import com.selnolin.jianshang.ui.bean.SettingBean;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class JiaJiaDialog extends BaseDialog implements View.OnClickListener {

	CheckBox cb_tiaoyue;
	Button cancel_alarm;
	Button confirm_alarm;
	/** 显示的是合计的总金额 */
	TextView tv_jiage;
	TextView tv_qibujia;
	private Activity activity;
	EditText et_renshu;
	WebView webRule;

	CallBack callback;
	/**
	 * Base unit price from the constructor; it is never changed, so clearing the field always
	 * restores this value.
	 */
	float yuandanjia;
	/**
	 * Base price plus the typed amount, used only for the unit-price line.
	 */
	float jin;
	/**
	 * Last typed amount parsed by the watcher; this is the value sent to OK on confirm.
	 */
	float qian;
	/**
	 * Total text from the caller; besides being shown, it decides the unit suffix.
	 */
	String zongjine;

	public JiaJiaDialog(Context context, String jiage, float danjia, CallBack callback) {
		super(context);
		this.activity = (Activity) context;
		yuandanjia = danjia;
		zongjine = jiage;
		// init has to run before these setText calls because it looks up tv_jiage and tv_qibujia.
		init();
		tv_jiage.setText(jiage + "");
		if (zongjine.contains("单")) {
			tv_qibujia.setText(yuandanjia + "/单");
		} else {
			tv_qibujia.setText(yuandanjia + "/小时");
		}
		this.callback = callback;
	}

	private void init() {
		setContentView(R.layout.ml_dialog_jiajia);
		confirm_alarm = (Button) findViewById(R.id.confirm_alarm);
		cancel_alarm = (Button) findViewById(R.id.cancel_alarm);
		webRule = (WebView) findViewById(R.id.webRule);
		confirm_alarm.setOnClickListener(this);
		cancel_alarm.setOnClickListener(this);
		// The request starts here, and its handler later writes into webRule, which has already
		// been looked up above.
		xieyi();
		tv_jiage = (TextView) findViewById(R.id.tv_jiage);
		cb_tiaoyue = (CheckBox) findViewById(R.id.cb_tiaoyue);
		tv_qibujia = (TextView) findViewById(R.id.tv_qibujia);
		et_renshu = (EditText) findViewById(R.id.et_renshu);
		et_renshu.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Example with base 30: typing "5" sets qian to 5.0 and jin to 35.0 and shows
				// "35.0/单" when the total contains "单"; clearing the field shows "30.0/单" again.
				if (s != null && s.length() > 0) {
					String amount = et_renshu.getText().toString();

					int length = s.toString().length();
					String input = et_renshu.getText().toString().trim();

					// A lone "." is not a number yet and counts as 0 until a digit follows.
					float added = TextUtils.equals(".", input) ? 0 : Float.parseFloat(input);
					qian = added;
					jin = yuandanjia + added;

					if (zongjine.contains("单")) {
						tv_qibujia.setText(jin + "/单");
					} else {
						tv_qibujia.setText(jin + "/小时");
					}
				} else {
					if (zongjine.contains("单")) {
						tv_qibujia.setText(yuandanjia + "/单");
					} else {
						tv_qibujia.setText(yuandanjia + "/小时");
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	private void xieyi() {
		// Posts type 8 to the getContent endpoint; the response is parsed into SettingBean by the
		// listener.
		mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/common/getContent", Const.POST);
		mRequest.add("type", "8");
		CallServer.getRequestInstance().add(activity, mRequest, new CustomHttpListener<SettingBean>(activity, true, SettingBean.class) {

			@Override
			public void doWork(SettingBean settingBean, String code) {
				try {
					// Only code "1" renders the returned HTML; any other code leaves the WebView
					// empty.
					if (TextUtils.equals("1", code)) {
						String html = settingBean.getData().getContent();

						// The HTML string is loaded with a null base URL, so it is shown as inline
						// markup rather than fetched from an address.
						webRule.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);// 加载一段dom，可以是一段文本，可以是dom生成的html文本
						webRule.getSettings().setJavaScriptEnabled(true);
						webRule.setWebChromeClient(new WebChromeClient());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFinally(JSONObject jsonObject, String code, boolean isLoadCache) {
				super.onFinally(jsonObject, code, isLoadCache);
			}
		}, true);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.confirm_alarm:
			// Unless the checkbox is ticked, confirm only shows a toast and the dialog stays open.
			// Once ticked, a non-empty field sends qian as text, so typing "5" sends "5.0".
			if (cb_tiaoyue.isChecked()) {
				dismiss();
				if (et_renshu.getText().toString() != null && et_renshu.getText().toString().length() > 0) {
					callback.OK(qian + "");
				} else {
					ToastUtil.showToast(activity, "请输入金额", Toast.LENGTH_SHORT);
				}
			} else {
				ToastUtil.showToast(activity, "请阅读并同意协议", Toast.LENGTH_SHORT);
			}
			break;
		case R.id.cancel_alarm:
			// Cancel closes the dialog whatever the checkbox state.
			dismiss();
			callback.NO();
			break;
		}
	}

	public interface CallBack {
		public void OK(String s);

		public void NO();
	}
}
