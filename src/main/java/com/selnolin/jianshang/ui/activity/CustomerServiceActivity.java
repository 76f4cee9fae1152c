/*
 * Shows the customer service screen by setting its layout and screen title on top of the base
 * activity setup.
 */
package com.selnolin.jianshang.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.BaseActivity;

public class CustomerServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        changeTitle("客服咨询");
    }
}
