/*
 * A DialogFragment built through newInstance, which stores the order id and type in its arguments
 * so the framework keeps them if the dialog is re-created. onCreateView inflates the form, sets
 * the title from the type and wires the button to send. send posts the trimmed text and closes the
 * dialog only when the reply code is "1". A listener set with setOnDismissListener is forwarded
 * from onDismiss, so the caller hears of every close, whether after a submit or a cancel.
 */
package com.selnolin.jianshang.ui.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jianshang.user.R;

import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.bean.SuccessBean;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

/**
 * Writing on a reward order: type "1" a question, "3" a taker's question, "4" evidence. Sends it
 * to /task/huifu and closes when the server accepts it.
 */
public class HuiFuDialog extends DialogFragment {

    /**
     * Held only in this instance, unlike id and type, so a re-created dialog has no listener until
     * one is set again.
     */
    private DialogInterface.OnDismissListener onDismissListener;
    private EditText et_huifu;

    /**
     * Use this rather than the constructor: onCreateView and send read "id" and "type" from
     * getArguments() and fail without them.
     */
    public static HuiFuDialog newInstance(String id, String type) {
        HuiFuDialog dialog = new HuiFuDialog();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title below reads "提交证据" for type "4" and "提问" for any other type, so types "1" and
        // "3" share a title.
        View view = inflater.inflate(R.layout.dialog_huifu, container, false);
        ((TextView) view.findViewById(R.id.tv_huifu_title)).setText("4".equals(getArguments().getString("type")) ? "提交证据" : "提问");
        et_huifu = (EditText) view.findViewById(R.id.et_huifu);
        view.findViewById(R.id.bt_huifu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        return view;
    }

    private void send() {
        // Trimmed first, so input made only of spaces counts as empty and is refused with a toast
        // before any request is built.
        String content = et_huifu.getText().toString().trim();
        if (content.length() == 0) {
            Toast.makeText(getActivity(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Request<String> request = NoHttp.createStringRequest(HttpIP.IPC + "/task/huifu", Const.POST);
        CallServer.sign(getActivity(), request);
        // The user id comes from preferences under "User_id", and the order id and type from the
        // arguments set in newInstance.
        request.add("uid", PreferencesUtils.getString(getActivity(), "User_id"));
        request.add("orderid", getArguments().getString("id"));
        request.add("type", getArguments().getString("type"));
        request.add("content", content);
        CallServer.getRequestInstance().add(getActivity(), request, new CustomHttpListener<SuccessBean>(getActivity(), true, SuccessBean.class) {
            @Override
            public void doWork(SuccessBean data, String code) {
                // Any other code leaves the dialog open with the text still in place, so the user
                // can send again.
                if (TextUtils.equals("1", code)) {
                    Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                    // dismissAllowingStateLoss lets the close go through even when the reply
                    // arrives after the activity saved its state, where dismiss would throw.
                    dismissAllowingStateLoss();
                }
            }
        }, true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after super, so the fragment's own dismiss handling comes first. The listener is
        // optional.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
