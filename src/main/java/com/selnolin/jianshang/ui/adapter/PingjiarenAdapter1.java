/*
 * Binds each OrderDetailBean.DataBean.Singleuser to an avatar row, using the same view ids as
 * PingjiarenAdapter: the photo goes into iv_logo, centre-cropped, with da_tu on failure, and
 * real_name goes into tv_nicheng.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.ui.bean.OrderDetailBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PingjiarenAdapter1 extends CommonAdapter<OrderDetailBean.DataBean.Singleuser> {

    /**
     * Only the Glide call uses this context.
     */
    private Context mContext;

    public PingjiarenAdapter1(Context context, int layoutId, List<OrderDetailBean.DataBean.Singleuser> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final OrderDetailBean.DataBean.Singleuser dataBean, int position) {
        // The holder's generic getView lets this assignment skip the cast.
        ImageView touxiang = holder.getView(R.id.iv_logo);
        Glide.with(mContext)
                .load(dataBean.getPhoto())
                .centerCrop()
                .error(R.mipmap.da_tu)
                .into(touxiang);

        holder.setText(R.id.tv_nicheng, dataBean.getReal_name());

    }
}
