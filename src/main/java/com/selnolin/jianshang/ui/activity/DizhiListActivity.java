package com.selnolin.jianshang.ui.activity;

import android.os.Bundle;

import com.selnolin.jianshang.ui.BaseActivity;

/**
 * 地址
 */
public class DizhiListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("地址");
    }
}
