/*
 * Base for the app's dialogs, applying the MyDialogStyle theme and holding a request field that
 * subclasses may fill.
 */
package com.selnolin.jianshang.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import cn.jianshang.user.R;

import com.yolanda.nohttp.rest.Request;

public class BaseDialog extends Dialog {

	public Request<String> mRequest;

	public BaseDialog(Context context) {
		super(context, R.style.MyDialogStyle);
	}

}
