package com.selnolin.jianshang.ui.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Writing a question, an answer or evidence for an order.
 */
public class HuiFuDialog extends DialogFragment {

    private DialogInterface.OnDismissListener onDismissListener;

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
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
