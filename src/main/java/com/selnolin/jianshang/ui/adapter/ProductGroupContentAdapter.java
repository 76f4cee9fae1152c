/*
 * Binds each ProductGroupContentBean.DataBean to a product row showing its title, its price as
 * text and its logo image.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.ui.bean.ProductGroupContentBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Function:展现团队产品的适配器
 */

public class ProductGroupContentAdapter extends CommonAdapter<ProductGroupContentBean.DataBean> {

    /**
     * Used only for the Glide request in convert.
     */
    private Context mContext;

    public ProductGroupContentAdapter(Context context, int layoutId, List<ProductGroupContentBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;

    }

    @Override
    protected void convert(ViewHolder holder, ProductGroupContentBean.DataBean dataBean, int position) {
        holder.setText(R.id.product_group_name, dataBean.getTitle());
        // Appending "" turns whatever getPrice returns into the text setText takes, so a price of
        // 99 shows as 99.
        holder.setText(R.id.product_group_price, dataBean.getPrice() + "");
        ImageView ivPic = holder.getView(R.id.product_group_img);
        // logo holds only a path that is appended to HttpIP.ImgUrl; a logo of a/b.png is loaded
        // from ImgUrl followed by a/b.png, and da_tu shows if the load fails.
        Glide.with(mContext).load(HttpIP.ImgUrl + dataBean.getLogo()).error(R.mipmap.da_tu).centerCrop().into(ivPic);//图片
    }
}
