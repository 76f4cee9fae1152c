/*
 * Binds one review per row from PeopleDetailBean.DataBean: a star rating from score, the
 * reviewer's photo, name, date and text, and a non-scrolling image grid. Each bind gives the grid
 * a fresh PictureAdapter over the review's imgs. It also gives the grid a click listener that
 * opens the full-size viewer on the tapped picture.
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
import com.selnolin.jianshang.ui.bean.PeopleDetailBean;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.selnolin.jianshang.ui.view.RatingBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PingjiaListAdapter extends CommonAdapter<PeopleDetailBean.DataBean> {

    /**
     * Typed Activity rather than Context because the grid click calls overridePendingTransition,
     * which Context lacks.
     */
    private Activity mContext;

    public PingjiaListAdapter(Activity context, int layoutId, List<PeopleDetailBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(final ViewHolder holder, final PeopleDetailBean.DataBean dataBean, final int position) {
         /*设置星星数量*/
        RatingBar star = (RatingBar)holder.getView(R.id.pingjia_ratingbar);

        star.setStar(dataBean.getScore());

        ImageView view = (ImageView) holder.getView(R.id.pingjia_img_head);
        // touxiang2_2x is shown when the photo fails to load.
        Glide.with(mContext)
                .load(dataBean.getPhoto())
                .centerCrop()
                .error(R.mipmap.touxiang2_2x)
                .into(view);//照片
        holder.setText(R.id.pingjia_tv_nickname, dataBean.getReal_name() );
        holder.setText(R.id.pingjia_tv_date, dataBean.getCreate_time());
        holder.setText(R.id.pingjia_content, dataBean.getContent());

        final NoScrollGridView itemLl = (NoScrollGridView) holder.getView(R.id.image_layout);

        // A new adapter and listener replace the previous ones on the reused grid, so the grid
        // always shows this review's images.
        PictureAdapter pictureAdapter = new PictureAdapter(dataBean.getImgs(), mContext);//加载网络的九宫格图片；
        itemLl.setAdapter(pictureAdapter);
        itemLl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position here is the tapped grid cell, shadowing the row position. It indexes
                // imgs for the image opened first, while the whole list is passed as infoList.
                Intent bigger = new Intent(mContext, ShowOriginPicActivity.class);//点击放大图片
                bigger.putExtra("infoList", dataBean.getImgs());
                bigger.putExtra("extra.imageUrl", dataBean.getImgs().get(position).toString());
                mContext.startActivity(bigger);
                // Called after startActivity so the zoom animation applies to the opening viewer;
                // 0 gives this screen no exit animation.
                mContext.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });
    }
}
