/*
 * Binds each Single_comment review into a row with star score, reviewer avatar, name, date, text
 * and a non-scrolling image grid. It builds the rows the same way as the Mycomment adapter. A tap
 * on a grid image starts ShowOriginPicActivity with the full image list plus the tapped image's
 * URL, and plays a zoom-open transition.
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
 * Holds an Activity because the click handler needs overridePendingTransition, and the Activity
 * also serves as the Glide and PictureAdapter context.
 */
public class MyPingjiaWoAdapter extends CommonAdapter<MyOrderDetailBean.DataBean.Single_comment> {
    private Activity mContext;


    public MyPingjiaWoAdapter(Activity mContext, int layoutId, List<MyOrderDetailBean.DataBean.Single_comment> datas) {
        super(mContext, layoutId, datas);

        this.mContext = mContext;
    }

    /**
     * Marked final so the anonymous click listener can capture this row's review and read its
     * images at tap time.
     */
    @Override
    protected void convert(ViewHolder holder, final MyOrderDetailBean.DataBean.Single_comment dataBean, int position) {
        RatingBar star = (RatingBar) holder.getView(R.id.pingjia_ratingbar);
        // The review's score goes straight to the custom RatingBar to set how many stars appear.
        star.setStar(dataBean.getScore());
        ImageView view = (ImageView) holder.getView(R.id.pingjia_img_head);
        // A failed avatar load falls back to touxiang2_2x.
        Glide.with(mContext).load(dataBean.getPhoto()).centerCrop().error(R.mipmap.touxiang2_2x).into(view);
        holder.setText(R.id.pingjia_tv_nickname, dataBean.getReal_name());
        holder.setText(R.id.pingjia_tv_date, dataBean.getCreate_time());
        holder.setText(R.id.pingjia_content, dataBean.getContent());
        NoScrollGridView itemLl = (NoScrollGridView) holder.getView(R.id.image_layout);
        // The grid adapter and click listener are replaced on each bind, so a recycled row never
        // keeps the previous review's images or handler.
        PictureAdapter pictureAdapter = new PictureAdapter(dataBean.getImgs(), mContext);
        itemLl.setAdapter(pictureAdapter);
        itemLl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent bigger = new Intent(mContext, ShowOriginPicActivity.class);
                bigger.putExtra("infoList", dataBean.getImgs());
                bigger.putExtra("extra.imageUrl", dataBean.getImgs().get(position).toString());
                mContext.startActivity(bigger);
                // An exit animation of 0 leaves the current screen with no exit animation while
                // the viewer zooms open.
                mContext.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });
    }


}
