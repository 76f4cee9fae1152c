package com.selnolin.jianshang.ui.view;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.selnolin.jianshang.ui.bean.BiaoQianBean;

import java.util.ArrayList;
import java.util.List;

/** Drop-down list of rates (Rate.getParam_value()). */
public class SpinerPopWindow2 extends PopupWindow {
    public SpinerPopWindow2(Context context, List<BiaoQianBean.DataBean.Rate> list, AdapterView.OnItemClickListener listener) {
        super(context);
        List<String> names = new ArrayList<>();
        for (BiaoQianBean.DataBean.Rate rate : list) {
            names.add(rate.getParam_value());
        }
        setContentView(SpinerPopWindow.listOf(this, context, names, listener));
    }
}
