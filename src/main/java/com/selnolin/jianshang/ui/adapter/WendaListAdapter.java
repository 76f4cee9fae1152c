/*
 * Renders question-and-answer entries from FoundGaoeBean.DataBean. Each row shows the asker's
 * name, photo and question with an optional grid of question images. Only when an answer text
 * exists does it also show the answerer's photo, name, answer and a second image grid. Tapping a
 * picture in either grid opens ShowOriginPicActivity with that grid's full list and the tapped
 * URL, using a zoom-open transition.
 */
package com.selnolin.jianshang.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.photoView.PictureAdapter;
import com.selnolin.jianshang.photoView.ShowOriginPicActivity;
import com.selnolin.jianshang.ui.bean.FoundGaoeBean;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WendaListAdapter extends CommonAdapter<FoundGaoeBean.DataBean> {

    /**
     * Activity rather than Context, because both picture grids call overridePendingTransition
     * after starting the viewer.
     */
    private Activity mContext;

    public WendaListAdapter(Activity context, int layoutId, List<FoundGaoeBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext=context;
    }

    @Override
    protected void convert(ViewHolder holder, final FoundGaoeBean.DataBean dataBean, int position) {

        ImageView item_logo = holder.getView(R.id.item_logo);
        LinearLayout tupian = holder.getView(R.id.tupian);
        RelativeLayout tupianduimian = holder.getView(R.id.tupianduimian);
        RelativeLayout rl_duifang = holder.getView(R.id.rl_duifang);
        holder.setText(R.id.store_item_name1,dataBean.getUq_name());
        holder.setText(R.id.tv_mcontent,dataBean.getQuestion());
        NoScrollGridView image_layout= holder.getView(R.id.noScrollgridview);

        // Only a null list hides the question image block; an empty but non-null list leaves it
        // visible with no cells.
        if(dataBean.getQimg()==null){
            tupian.setVisibility(View.GONE);
        }else {
            tupian.setVisibility(View.VISIBLE);
        }

        // This block's visibility depends only on whether the answer image list is null, not on
        // the answer text checked further down.
        if(dataBean.getAimg()==null){
            tupianduimian.setVisibility(View.GONE);
        }else {
            tupianduimian.setVisibility(View.VISIBLE);
        }



        // Rebuilt on every bind so a recycled row shows this entry's question images, not the
        // previous entry's.
        PictureAdapter pictureAdaper = new PictureAdapter(dataBean.getQimg(),mContext);
        image_layout.setAdapter(pictureAdaper);
        image_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
                Intent bigger = new Intent(mContext, ShowOriginPicActivity.class);
                bigger.putExtra("infoList",dataBean.getQimg());
                // The grid's item index picks the matching URL from the same question image list.
                bigger.putExtra("extra.imageUrl",dataBean.getQimg().get(postion).toString());
                mContext.startActivity(bigger);
                mContext.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });

        Glide.with(mContext)              //配置上下文
                .load(dataBean.getUq_photo())      //设置图片路径
                .centerCrop()
                .error(R.mipmap.da_tu)
                .into(item_logo);
        // An answer counts as present only when the text is non-null and has at least one
        // character; otherwise the whole answer block is hidden.
        if(dataBean.getAnswer()!=null&&dataBean.getAnswer().length()>0){
            rl_duifang.setVisibility(View.VISIBLE);
            ImageView huida_logo = holder.getView(R.id.item_duifanglogo);


            Glide.with(mContext)              //配置上下文
                    .load(dataBean.getUa_photo())      //设置图片路径
                    .centerCrop()
                    .error(R.mipmap.da_tu)
                    .into(huida_logo);
            holder.setText(R.id.item_name1,dataBean.getUa_name());
            holder.setText(R.id.tv_huidacontent,dataBean.getAnswer());

            NoScrollGridView huida_tu= holder.getView(R.id.noScrollgridview1);
            // The answer grid is bound only inside this branch, so when a recycled row has no
            // answer its adapter and click handler stay from the last bind while the block is
            // hidden.
            PictureAdapter pictureAdaper1 = new PictureAdapter(dataBean.getAimg(),mContext);
            huida_tu.setAdapter(pictureAdaper1);
            huida_tu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
                    Intent bigger = new Intent(mContext, ShowOriginPicActivity.class);
                    bigger.putExtra("infoList",dataBean.getAimg());
                    bigger.putExtra("extra.imageUrl",dataBean.getAimg().get(postion).toString());
                    mContext.startActivity(bigger);
                    mContext.overridePendingTransition(R.anim.activity_zoom_open, 0);
                }
            });
        }else {
            rl_duifang.setVisibility(View.GONE);
        }

    }

}
