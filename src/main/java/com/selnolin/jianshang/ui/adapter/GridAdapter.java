/*
 * Binds store list entries into RecyclerView rows through CommonAdapter, and writes only each
 * entry's name into the row's radio view.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.bean.StoreListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GridAdapter extends CommonAdapter<StoreListBean.DataBean> {
    private Context mContext;


    public GridAdapter(Context context, int layoutId, List<StoreListBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final StoreListBean.DataBean dataBean, final int position) {



        // The name is the only field this adapter shows, and no click handling is attached here.
        holder.setText(R.id.radio, dataBean.getName());



    }







}
