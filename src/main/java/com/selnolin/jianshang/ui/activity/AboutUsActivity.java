package com.selnolin.jianshang.ui.activity;

import android.os.Bundle;

import com.selnolin.jianshang.ui.BaseActivity;

/**
 * 关于
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("关于");
    }
}
