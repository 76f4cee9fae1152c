package com.selnolin.jianshang.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnolin.jianshang.ui.bean.DuoXuanBean;

import java.util.ArrayList;
import java.util.List;

/** Drop-down list of filter choices (DuoXuanBean.name) with a "取消" line below. */
public class SpinerPopWindow3 extends PopupWindow {
    public interface onClickQuxiaoListener {
        void xuanqu();
    }

    private onClickQuxiaoListener quxiaoListener;

    public SpinerPopWindow3(Context context, String kind, List<DuoXuanBean> list, AdapterView.OnItemClickListener listener) {
        super(context);
        List<String> names = new ArrayList<>();
        for (DuoXuanBean bean : list) {
            names.add(bean.name);
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(SpinerPopWindow.listOf(this, context, names, listener));
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, 30, 0, 30);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quxiaoListener != null) {
                    quxiaoListener.xuanqu();
                }
            }
        });
        content.addView(cancel);
        setContentView(content);
    }

    public void setClickButtonListener(onClickQuxiaoListener listener) {
        quxiaoListener = listener;
    }
}
