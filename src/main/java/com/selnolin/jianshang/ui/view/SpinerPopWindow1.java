package com.selnolin.jianshang.ui.view;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.selnolin.jianshang.ui.bean.BiaoQianBean;

import java.util.ArrayList;
import java.util.List;

/** Drop-down list of durations (Time.getTimestr()). */
public class SpinerPopWindow1 extends PopupWindow {
    public SpinerPopWindow1(Context context, List<BiaoQianBean.DataBean.Time> list, AdapterView.OnItemClickListener listener) {
        super(context);
        List<String> names = new ArrayList<>();
        for (BiaoQianBean.DataBean.Time time : list) {
            names.add(time.getTimestr());
        }
        setContentView(SpinerPopWindow.listOf(this, context, names, listener));
    }
}
