package com.selnolin.jianshang.ui.activity;

import android.os.Bundle;

import com.selnolin.jianshang.ui.BaseActivity;

/**
 * 保证金协议
 */
public class AgreementRuleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("保证金协议");
    }
}
