/*
 * Binds question-and-answer entries into RecyclerView rows. Each row shows the asker's name,
 * avatar, question and image grid, followed by the answerer's avatar, name, answer and image grid.
 * The static Const.type value, read at bind time, decides which action and dialog blocks appear.
 * Tapping a thumbnail opens ShowOriginPicActivity with that side's full image list and the tapped
 * URL. The ignore, reply and move buttons call the GaoewendaListener stored by
 * setClickButtonListener.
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
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.photoView.PictureAdapter;
import com.selnolin.jianshang.photoView.ShowOriginPicActivity;
import com.selnolin.jianshang.ui.bean.GaoeWendaBean;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GaoEWendaAdapter extends CommonAdapter<GaoeWendaBean.DataBean> {
    /**
     * This is typed as an Activity rather than a Context because the image click handlers call
     * overridePendingTransition, which only an Activity has.
     */
    private Activity mContext;
    private GaoewendaListener quxiaoListener;

    public GaoEWendaAdapter(Activity context, int layoutId, List<GaoeWendaBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final GaoeWendaBean.DataBean dataBean, final int position) {


        ImageView logo = holder.getView(R.id.item_logo);
        LinearLayout rel_wen = holder.getView(R.id.rel_wen);
        LinearLayout rel_dialog = holder.getView(R.id.rel_dialog);
        RelativeLayout rl_duifang = holder.getView(R.id.rl_duifang);
        LinearLayout tupian = holder.getView(R.id.tupian);
        LinearLayout tupianduimian = holder.getView(R.id.tupianduimian);
        View buju = holder.getView(R.id.view);
        View buju1 = holder.getView(R.id.view1);

        holder.setText(R.id.store_item_name1, dataBean.getQuser_nick_name());
        holder.setText(R.id.tv_mcontent, "问:" + dataBean.getQuestion());

        // Const.type selects the row mode. "1" shows the question action block and divider view.
        // "2" shows the other party's block, the dialog block and divider view1. "3" shows only
        // the other party's block. Any other value leaves these five views as they are.
        if (Const.type.equals("1")) {
            rel_wen.setVisibility(View.VISIBLE);
            buju.setVisibility(View.VISIBLE);
            rl_duifang.setVisibility(View.GONE);
            rel_dialog.setVisibility(View.GONE);
            buju1.setVisibility(View.GONE);
        } else if (Const.type.equals("2")) {
            rel_wen.setVisibility(View.GONE);
            buju.setVisibility(View.GONE);
            rl_duifang.setVisibility(View.VISIBLE);
            rel_dialog.setVisibility(View.VISIBLE);
            buju1.setVisibility(View.VISIBLE);
        } else if (Const.type.equals("3")) {
            rel_wen.setVisibility(View.GONE);
            buju.setVisibility(View.GONE);
            rl_duifang.setVisibility(View.VISIBLE);
            rel_dialog.setVisibility(View.GONE);
            buju1.setVisibility(View.GONE);
        }
        // Each image strip is shown only when its list has at least one entry: qimg for the
        // question and aimg for the answer.
        if (dataBean != null && dataBean.getQimg().size() > 0) {
            tupian.setVisibility(View.VISIBLE);
        } else {
            tupian.setVisibility(View.GONE);
        }
        if (dataBean != null && dataBean.getAimg().size() > 0) {
            tupianduimian.setVisibility(View.VISIBLE);
        } else {
            tupianduimian.setVisibility(View.GONE);
        }
        NoScrollGridView image_layout = holder.getView(R.id.noScrollgridview);
        // A new PictureAdapter is built on every bind, so a reused row's grid shows this entry's
        // images and not the previous ones.
        PictureAdapter pictureAdapter = new PictureAdapter(dataBean.getQimg(), mContext);
        image_layout.setAdapter(pictureAdapter);
        // Inside this handler, position is the index of the grid cell, not of the row. Tapping the
        // third thumbnail sends qimg.get(2) as the image URL, along with the whole qimg list.
        image_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent bigger = new Intent(mContext, ShowOriginPicActivity.class);
                bigger.putExtra("infoList", dataBean.getQimg());
                bigger.putExtra("extra.imageUrl", dataBean.getQimg().get(position).toString());
                mContext.startActivity(bigger);
                // The zoom-open animation plays for the new screen, and the 0 means no exit
                // animation for this one.
                mContext.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });


        Glide.with(mContext).load(dataBean.getQuser_photo()).centerCrop().error(R.mipmap.da_tu).into(logo);
        // Every button reports position minus one instead of the row position, so a tap in row 1
        // reports 0. Both wen_hulue and cancel_alarm lead to hulue.
        holder.getView(R.id.wen_hulue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quxiaoListener.hulue(position-1);
            }
        });
        holder.getView(R.id.cancel_alarm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quxiaoListener.hulue(position-1);
            }
        });
        holder.getView(R.id.wen_huifu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                quxiaoListener.huifu(position-1);
            }
        });
        // Only confirm_alarm leads to yiru, and wen_huifu leads to huifu.
        holder.getView(R.id.confirm_alarm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                quxiaoListener.yiru(position-1);
            }
        });

        ImageView imageView=holder.getView(R.id.item_duifanglogo);
        Glide.with(mContext).load(dataBean.getAuser_photo()).centerCrop().error(R.mipmap.da_tu).into(imageView);
        holder.setText(R.id.item_name1, dataBean.getAuser_nick_name());
        holder.setText(R.id.tv_huidacontent, "答:"+dataBean.getAnswer());
        // This mirrors the question grid above but uses aimg, so a tap opens the answer's images.
        NoScrollGridView image_layout1 = holder.getView(R.id.noScrollgridview1);
        PictureAdapter pictureAdapter1 = new PictureAdapter(dataBean.getAimg(), mContext);
        image_layout1.setAdapter(pictureAdapter1);
        image_layout1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent bigger = new Intent(mContext, ShowOriginPicActivity.class);
                bigger.putExtra("infoList", dataBean.getAimg());
                bigger.putExtra("extra.imageUrl", dataBean.getAimg().get(position).toString());
                mContext.startActivity(bigger);
                mContext.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });


    }
    public void setClickButtonListener(GaoewendaListener quxiaoListener) {
        this.quxiaoListener = quxiaoListener;
    }
    /**
     * These three callbacks each receive the shifted index computed in the click handlers.
     */
    public interface GaoewendaListener {

        void hulue(int position);
        void huifu(int position);
        void yiru(int position);
    }

}
