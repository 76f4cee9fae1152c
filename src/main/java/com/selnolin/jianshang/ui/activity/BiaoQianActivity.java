package com.selnolin.jianshang.ui.activity;

import android.os.Bundle;

import com.selnolin.jianshang.ui.BaseActivity;

/**
 * 我的标签
 */
public class BiaoQianActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("我的标签");
    }
}
