/*
 * Shows TeChangBean.DataBean items as tappable tags in a RecyclerView and tracks which ones are
 * picked. A tap toggles that row's adapter position in a shared set, redraws the row, and sends
 * the listener the names of all picked rows. convert reads the same set to style each row.
 * Positions are stored, not items, so a selection only matches the rows while the data list keeps
 * its order and size.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnolin.jianshang.ui.bean.TeChangBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Selectable speciality tags. The item layout's first TextView shows the tag name; tapping an
 * item toggles it and reports the selected names joined by ",".
 */
public class TechangAdapter extends CommonAdapter<TeChangBean.DataBean> {
    public interface onClickQuxiaoListener {
        void xuanqu(String tag);
    }

    /**
     * A sorted set, so names are always reported in list order, not in the order they were tapped.
     */
    private final Set<Integer> selected = new TreeSet<>();
    private onClickQuxiaoListener listener;

    public TechangAdapter(Context context, int layoutId, List<TeChangBean.DataBean> datas) {
        super(context, layoutId, datas);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // remove returns false when the position was not picked, so one call both unpicks
                // and tests. Tapping row 2 twice adds it, then removes it.
                if (!selected.remove(position)) {
                    selected.add(position);
                }
                notifyItemChanged(position);
                if (listener != null) {
                    List<String> names = new ArrayList<>();
                    for (int i : selected) {
                        names.add(mDatas.get(i).getTagname());
                    }
                    // If rows {0, 3} are picked and their names are A and D, the listener gets
                    // "A,D". Unpicking every row sends an empty string.
                    listener.xuanqu(TextUtils.join(",", names));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void setClickButtonListener(onClickQuxiaoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, TeChangBean.DataBean dataBean, int position) {
        boolean on = selected.contains(position);
        holder.getConvertView().setSelected(on);
        TextView tv = firstText(holder.getConvertView());
        if (tv != null) {
            tv.setText(dataBean.getTagname());
            tv.setTextColor(on ? 0xFF2D8CF0 : 0xFF666666);
        }
    }

    /**
     * Searches depth-first. It returns the view itself if it is a TextView, otherwise the first
     * TextView found among the children in order, or null when there is none.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView tv = firstText(((ViewGroup) view).getChildAt(i));
            if (tv != null) {
                return tv;
            }
        }
        return null;
    }
}
