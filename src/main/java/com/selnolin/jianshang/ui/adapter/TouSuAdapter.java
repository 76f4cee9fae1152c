/*
 * Lists complaint entries from UseredCouponsListBean.DataBean, showing status, avatar, name and
 * update time, and makes the whole row open TouSuDetailActivity. The complete bean is handed to
 * that screen as the "data" extra, so the detail view works from the same object the row shows
 * rather than from an id.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.ui.activity.TouSuDetailActivity;
import com.selnolin.jianshang.ui.bean.UseredCouponsListBean;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TouSuAdapter extends CommonAdapter<UseredCouponsListBean.DataBean> {

    public TouSuAdapter(Context context, int layoutId, List<UseredCouponsListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext=context;
    }

    private Context mContext;

    @Override
    protected void convert(ViewHolder holder, final UseredCouponsListBean.DataBean dataBean, int position) {
        holder.setText(R.id.tv_zhuangtai,dataBean.getStatus());

        //设置图片
        AvatarImageView iv_logo=holder.getView(R.id.iv_logo);
        Glide.with(mContext)
                .load(dataBean.getPhoto())
                .centerCrop()
                .error(R.drawable.touxiang)
                .into(iv_logo);

        holder.setText(R.id.tv_nicheng,dataBean.getReal_name());
        holder.setText(R.id.tv_time,dataBean.getUpdate_time());

        // The listener is set on the row's root view, so a tap anywhere on the row opens the
        // detail.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TouSuDetailActivity.class);
                // This putExtra overload only compiles if the bean is Serializable or Parcelable.
                intent.putExtra("data", dataBean);
                mContext.startActivity(intent);
            }
        });

    }

}
