package com.selnolin.jianshang.ui.fragment;

import android.view.View;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.BaseFragment;

/**
 * Tab "订单" of the main screen.
 */
public class OrderFragment extends BaseFragment {

    /** The tab on screen, refreshed by the push receiver. */
    public static OrderFragment mainActivity;

    @Override
    protected View initView() {
        mainActivity = this;
        View view = View.inflate(mContext, R.layout.fragment_order, null);
        ((TextView) view.findViewById(R.id.fragment_title)).setText("订单");
        return view;
    }
}
