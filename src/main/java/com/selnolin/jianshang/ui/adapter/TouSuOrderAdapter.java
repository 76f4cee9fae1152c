/*
 * Renders each Singleuser of an OrderBean as a row with an avatar and a real name; Glide
 * center-crops the avatar and shows the da_tu image if loading fails. Rows carry no click
 * handling.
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

public class TouSuOrderAdapter extends CommonAdapter<OrderBean.DataBean.Singleuser> {

    public TouSuOrderAdapter(Context context, int layoutId, List<OrderBean.DataBean.Singleuser> datas) {
        super(context, layoutId, datas);
        mContext=context;
    }

    private Context mContext;

    @Override
    protected void convert(ViewHolder holder, final OrderBean.DataBean.Singleuser dataBean, int position) {

        // A plain ImageView here, unlike the AvatarImageView used by several of the other row
        // adapters.
        ImageView touxiang = holder.getView(R.id.iv_logo);

        Glide.with(mContext)              //配置上下文
                .load(dataBean.getPhoto())      //设置图片路径
                .centerCrop()
                .error(R.mipmap.da_tu)
                .into(touxiang);

        holder.setText(R.id.tv_nicheng,dataBean.getReal_name());
    }

}
