/*
 * Shows one complaint's details (status, avatar, name, time and content) from a serialized record
 * passed in the launching Intent under "data". onCreate sets the layout, binds the views, sets the
 * title and reads the stored user id and key. It fills the views only when the record is present;
 * otherwise they keep their layout defaults.
 */
package com.selnolin.jianshang.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.bean.UseredCouponsListBean;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.selnolin.jianshang.ui.view.AvatarImageView;

public class TouSuDetailActivity extends BaseActivity {

    @BindView(R.id.tv_zhuangtai)
    TextView tv_zhuangtai;
    @BindView(R.id.iv_logo)
    AvatarImageView iv_logo;
    @BindView(R.id.tv_nicheng)
    TextView tv_nicheng;
    @BindView(R.id.tv_shijian)
    TextView tv_shijian;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private String userId;
    private String userAppKey;

    private UseredCouponsListBean.DataBean dataBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tousu_detail);
        ButterKnife.bind(this);
        changeTitle("投诉详情");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "key");

        // getSerializableExtra gives null when no "data" extra was supplied, which is why the
        // result is checked before initView runs.
        dataBean = (UseredCouponsListBean.DataBean) getIntent().getSerializableExtra("data");
        if (dataBean != null) {
            initView();

        }

    }

    /**
     * Must run only after ButterKnife.bind and with dataBean non-null, since every line
     * dereferences both.
     */
    private void initView() {
        tv_zhuangtai.setText(dataBean.getStatus());
        // Glide loads the photo asynchronously and crops it to fill the avatar view. The default
        // avatar drawable is shown if the load fails.
        Glide.with(this).load(dataBean.getPhoto()).centerCrop().error(R.drawable.touxiang).into(iv_logo);
        tv_nicheng.setText(dataBean.getReal_name());
        // The raw update_time is appended directly after the fixed label, with no formatting.
        tv_shijian.setText("投诉时间"+dataBean.getUpdate_time());
        tv_content.setText(dataBean.getContent());
    }
}
