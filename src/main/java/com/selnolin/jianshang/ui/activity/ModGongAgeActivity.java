/*
 * Edits the work age through ModNameActivity, setting title and field before its onCreate reads
 * them.
 */
package com.selnolin.jianshang.ui.activity;

import android.os.Bundle;

/**
 * 工龄
 */
public class ModGongAgeActivity extends ModNameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "工龄";
        field = "work_age";
        super.onCreate(savedInstanceState);
    }
}
