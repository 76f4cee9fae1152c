/*
 * Binds each OrderBean.DataBean.Singleuser to a small avatar row: the photo is loaded into iv_logo
 * with centre cropping, falling back to da_tu when loading fails, and real_name fills tv_nicheng.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.ui.bean.OrderBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 用于加载评价界面的头像版的adapter;
 */

public class PingjiarenAdapter extends CommonAdapter<OrderBean.DataBean.Singleuser> {

    /**
     * Needed only for the Glide request in convert.
     */
    private Context mContext;

    public PingjiarenAdapter(Context context, int layoutId, List<OrderBean.DataBean.Singleuser> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final OrderBean.DataBean.Singleuser dataBean, int position) {
        ImageView touxiang =(ImageView) holder.getView(R.id.iv_logo);
        Glide.with(mContext)
                .load(dataBean.getPhoto())
                .centerCrop()
                .error(R.mipmap.da_tu)
                .into(touxiang);

        // Set on every bind, so a reused row never keeps another user's name.
        holder.setText(R.id.tv_nicheng,dataBean.getReal_name());

    }
}
