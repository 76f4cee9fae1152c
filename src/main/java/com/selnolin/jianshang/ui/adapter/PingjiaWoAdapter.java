/*
 * Shows the Single_comment reviews of an order's detail: each row gets stars from score, the
 * reviewer's photo, name, date and text, and a grid of the review's images. Tapping a grid cell
 * opens ShowOriginPicActivity at that picture with the full list, using a zoom transition.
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
import com.selnolin.jianshang.ui.bean.OrderDetailBean;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.selnolin.jianshang.ui.view.RatingBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PingjiaWoAdapter extends CommonAdapter<OrderDetailBean.DataBean.Single_comment> {

    /**
     * Kept as an Activity because overridePendingTransition, used after opening the viewer, is an
     * Activity method.
     */
    private Activity mContext;

    public PingjiaWoAdapter(Activity context, int layoutId, List<OrderDetailBean.DataBean.Single_comment> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(final ViewHolder holder, final OrderDetailBean.DataBean.Single_comment dataBean, final int position) {
         /*设置星星数量*/
        RatingBar star = holder.getView(R.id.pingjia_ratingbar);

        star.setStar(dataBean.getScore());

        ImageView view = holder.getView(R.id.pingjia_img_head);
        // touxiang2_2x stands in when loading the photo fails.
        Glide.with(mContext)
                .load(dataBean.getPhoto())
                .centerCrop()
                .error(R.mipmap.touxiang2_2x)
                .into(view);//照片
        holder.setText(R.id.pingjia_tv_nickname, dataBean.getReal_name() );
        holder.setText(R.id.pingjia_tv_date, dataBean.getCreate_time());
        holder.setText(R.id.pingjia_content, dataBean.getContent());

        final NoScrollGridView itemLl = holder.getView(R.id.image_layout);

        // Each bind builds a new PictureAdapter, so a reused grid never keeps the previous
        // review's images.
        PictureAdapter pictureAdapter = new PictureAdapter(dataBean.getImgs(),mContext);//加载网络的九宫格图片；
        itemLl.setAdapter(pictureAdapter);
        itemLl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the tapped cell inside the grid, not the row; it chooses the URL for
                // extra.imageUrl, and the whole imgs list is sent as infoList.
                Intent bigger = new Intent(mContext, ShowOriginPicActivity.class);//点击放大图片
                bigger.putExtra("infoList", dataBean.getImgs());
                bigger.putExtra("extra.imageUrl", dataBean.getImgs().get(position).toString());
                mContext.startActivity(bigger);
                // Placed after startActivity so the zoom animation covers the viewer opening; 0
                // means no exit animation here.
                mContext.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });
    }
}
