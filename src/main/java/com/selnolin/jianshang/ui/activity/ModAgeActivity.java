/*
 * Edits the age through ModNameActivity, setting title and field before its onCreate reads them.
 */
package com.selnolin.jianshang.ui.activity;

import android.os.Bundle;

/**
 * 年龄
 */
public class ModAgeActivity extends ModNameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "年龄";
        field = "age";
        super.onCreate(savedInstanceState);
    }
}
