package com.selnolin.jianshang.ui.fragment;

import android.view.View;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.BaseFragment;

/**
 * Tab "首页" of the main screen.
 */
public class MapFragment extends BaseFragment {

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_map, null);
        ((TextView) view.findViewById(R.id.fragment_title)).setText("首页");
        return view;
    }
}
