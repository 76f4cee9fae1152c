/*
 * Binds each StoreListBean.DataBean row by setting its name and attaching a GridAdapter, with
 * item_gridview_biaoqian as the cell layout, to the row's grid. Every row's grid is given the same
 * hList instance held by the adapter.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.widget.GridView;
import android.widget.ListAdapter;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.bean.StoreListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskPeopleListAdapter extends CommonAdapter<StoreListBean.DataBean> {

    public TaskPeopleListAdapter(final Context context, int layoutId, List<StoreListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    /**
     * Reassigned on every bind, so it only ever refers to the grid of the most recently bound row.
     */
    private GridView noScrollgridview;
    private Context mContext;
    private List<StoreListBean.DataBean> hList =new ArrayList<>();
        @Override
    protected void convert(ViewHolder holder, final StoreListBean.DataBean dataBean, int position) {
        holder.setText(R.id.renwu_item_name,dataBean.getName());
            noScrollgridview = holder.getView(R.id.noScrollgridview);

            GridAdapter gridViewAdapter = new GridAdapter(mContext,R.layout.item_gridview_biaoqian,hList);
            noScrollgridview.setAdapter((ListAdapter) gridViewAdapter);

    }


}
