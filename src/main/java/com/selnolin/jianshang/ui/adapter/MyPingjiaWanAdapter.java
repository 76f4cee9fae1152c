/*
 * Binds each Mycomment review into a row showing its star score, reviewer avatar, name, date, text
 * and a grid of its images. Tapping a grid image opens ShowOriginPicActivity with the review's
 * whole image list and the tapped image's URL, using a zoom-open animation.
 */
package com.selnolin.jianshang.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.photoView.PictureAdapter;
import com.selnolin.jianshang.photoView.ShowOriginPicActivity;
import com.selnolin.jianshang.ui.bean.MyOrderDetailBean;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.selnolin.jianshang.ui.view.RatingBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * An Activity is held rather than a plain Context because the click handler calls
 * overridePendingTransition, which only Activity has.
 */
public class MyPingjiaWanAdapter extends CommonAdapter<MyOrderDetailBean.DataBean.Mycomment> {
    private Activity mContext;


    public MyPingjiaWanAdapter(Activity mContext, int layoutId, List<MyOrderDetailBean.DataBean.Mycomment> datas) {
        super(mContext, layoutId, datas);

        this.mContext = mContext;
    }

    /**
     * dataBean is final so the click listener created below can read this review's images when a
     * tap happens later.
     */
    @Override
    protected void convert(ViewHolder holder, final MyOrderDetailBean.DataBean.Mycomment dataBean, int position) {
        RatingBar star = (RatingBar) holder.getView(R.id.pingjia_ratingbar);
        // The score is passed straight to the custom RatingBar, which draws that many stars.
        star.setStar(dataBean.getScore());
        ImageView view = (ImageView) holder.getView(R.id.pingjia_img_head);
        Glide.with(mContext).load(dataBean.getPhoto()).centerCrop().error(R.mipmap.touxiang2_2x).into(view);
        holder.setText(R.id.pingjia_tv_nickname, dataBean.getReal_name());
        holder.setText(R.id.pingjia_tv_date, dataBean.getCreate_time());
        holder.setText(R.id.pingjia_content, dataBean.getContent());
        NoScrollGridView itemLl = (NoScrollGridView) holder.getView(R.id.image_layout);
        // A new PictureAdapter and listener are set on each bind, so a recycled row shows and
        // opens only the current review's images.
        PictureAdapter pictureAdapter = new PictureAdapter(dataBean.getImgs(), mContext);
        itemLl.setAdapter(pictureAdapter);
        itemLl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent bigger = new Intent(mContext, ShowOriginPicActivity.class);
                bigger.putExtra("infoList", dataBean.getImgs());
                bigger.putExtra("extra.imageUrl", dataBean.getImgs().get(position).toString());
                mContext.startActivity(bigger);
                // Passing 0 as the exit animation means only the zoom-open animation plays while
                // the viewer opens.
                mContext.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });
    }


}
