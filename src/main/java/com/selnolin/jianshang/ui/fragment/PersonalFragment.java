package com.selnolin.jianshang.ui.fragment;

import android.view.View;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.BaseFragment;

/**
 * Tab "我的" of the main screen.
 */
public class PersonalFragment extends BaseFragment {

    /** The tab on screen, refreshed by the push receiver. */
    public static PersonalFragment mainActivity;

    @Override
    protected View initView() {
        mainActivity = this;
        View view = View.inflate(mContext, R.layout.fragment_personal, null);
        ((TextView) view.findViewById(R.id.fragment_title)).setText("我的");
        return view;
    }
}
