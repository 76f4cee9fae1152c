/*
 * Same binding as TouSuOrderAdapter, but fed from PeoPleListBean.DataBean, and it falls back to
 * the touxiang drawable instead of da_tu when the avatar fails to load. Each row shows only the
 * avatar and the real name.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.ui.bean.PeoPleListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TouSuOrderAdapter1 extends CommonAdapter<PeoPleListBean.DataBean> {

    public TouSuOrderAdapter1(Context context, int layoutId, List<PeoPleListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext=context;
    }

    private Context mContext;

    @Override
    protected void convert(ViewHolder holder, final PeoPleListBean.DataBean dataBean, int position) {
        final ImageView touxiang = holder.getView(R.id.iv_logo);

        Glide.with(mContext)              //配置上下文
                .load(dataBean.getPhoto())      //设置图片路径
                .centerCrop()
                .error(R.drawable.touxiang)
                .into(touxiang);

        // The name is set right after the image request starts; Glide loads asynchronously, so the
        // text can appear before the picture arrives.
        holder.setText(R.id.tv_nicheng,dataBean.getReal_name());
    }

}
