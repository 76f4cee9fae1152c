// Stand-in for TwinklingRefreshLayout's LoadingView footer: a text line.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

public class LoadingView extends TextView implements IBottomView {
    public LoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("正在加载...");
    }

    @Override
    public View getView() {
        return this;
    }
}
