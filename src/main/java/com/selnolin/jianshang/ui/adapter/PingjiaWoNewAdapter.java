/*
 * Binds PingjiaListBean.DataBean reviews, one per row: a rating from score, the reviewer's photo,
 * name, date and text, and a non-scrolling picture grid. On every bind the grid is given a new
 * PictureAdapter over imgs and a click listener that launches the full-size viewer on the chosen
 * image.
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
import com.selnolin.jianshang.ui.bean.PingjiaListBean;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.selnolin.jianshang.ui.view.RatingBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PingjiaWoNewAdapter extends CommonAdapter<PingjiaListBean.DataBean> {

    /**
     * Needs to be an Activity, since the grid click calls overridePendingTransition, which a plain
     * Context does not have.
     */
    private Activity mContext;

    public PingjiaWoNewAdapter(Activity context, int layoutId, List<PingjiaListBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(final ViewHolder holder, final PingjiaListBean.DataBean dataBean, final int position) {
         /*设置星星数量*/
        RatingBar star = (RatingBar)holder.getView(R.id.pingjia_ratingbar);

        star.setStar(dataBean.getScore());

        ImageView view = (ImageView) holder.getView(R.id.pingjia_img_head);
        // touxiang2_2x is shown in place of a photo that fails to load.
        Glide.with(mContext)
                .load(dataBean.getPhoto())
                .centerCrop()
                .error(R.mipmap.touxiang2_2x)
                .into(view);//照片
        holder.setText(R.id.pingjia_tv_nickname, dataBean.getReal_name() );
        holder.setText(R.id.pingjia_tv_date, dataBean.getCreate_time());
        holder.setText(R.id.pingjia_content, dataBean.getContent());

        final NoScrollGridView itemLl = (NoScrollGridView) holder.getView(R.id.image_layout);

        // A fresh adapter and listener per bind make a reused grid show and open this row's
        // images, not the previous row's.
        PictureAdapter pictureAdapter = new PictureAdapter(dataBean.getImgs(), mContext);//加载网络的九宫格图片；
        itemLl.setAdapter(pictureAdapter);
        itemLl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener's position is the grid cell tapped, shadowing convert's row
                // position; it selects the URL put in extra.imageUrl, with all of imgs passed as
                // infoList.
                Intent bigger = new Intent(mContext, ShowOriginPicActivity.class);//点击放大图片
                bigger.putExtra("infoList", dataBean.getImgs());
                bigger.putExtra("extra.imageUrl", dataBean.getImgs().get(position).toString());
                mContext.startActivity(bigger);
                // Comes after startActivity so the zoom-open animation applies to the viewer, and
                // 0 gives this screen no exit animation.
                mContext.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });
    }
}
