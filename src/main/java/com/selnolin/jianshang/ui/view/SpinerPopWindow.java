package com.selnolin.jianshang.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.selnolin.jianshang.ui.bean.BiaoQianBean;

import java.util.ArrayList;
import java.util.List;

/** Drop-down list of tag names; item clicks go to the given listener. */
public class SpinerPopWindow extends PopupWindow {
    public SpinerPopWindow(Context context, List<BiaoQianBean.DataBean.Tag> list, AdapterView.OnItemClickListener listener) {
        super(context);
        List<String> names = new ArrayList<>();
        for (BiaoQianBean.DataBean.Tag tag : list) {
            names.add(tag.getTagname());
        }
        setContentView(listOf(this, context, names, listener));
    }

    /** Sets up the popup and returns a white ListView of the names. */
    static ListView listOf(PopupWindow pop, Context context, List<String> names, AdapterView.OnItemClickListener listener) {
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(listener);
        listView.setBackgroundColor(Color.WHITE);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        return listView;
    }
}
