package com.selnolin.jianshang.ui.activity;

import android.os.Bundle;

import com.selnolin.jianshang.ui.BaseActivity;

/**
 * 评价
 */
public class EvaluateDuoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("评价");
    }
}
