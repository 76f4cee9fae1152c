/*
 * Shows the ml_dialog_success layout with no buttons or callback; its onClick does nothing but
 * dismiss the dialog.
 */
package com.selnolin.jianshang.ui.dialog;

import android.app.Activity;
import android.view.View;

import cn.jianshang.user.R;

public class SuccessDialog extends BaseDialog implements View.OnClickListener {

	private Activity activity;

	public SuccessDialog(Activity context) {
		super(context);
		this.activity = context;
		init();
	}

	private void init() {
		setContentView(R.layout.ml_dialog_success);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
