/*
 * Binds review entries (PingjiaListBean.DataBean) into rows showing a photo, description, name,
 * credit, distance and time, plus a grid of attached pictures. The call link dials the entry's
 * mobile number directly, and tapping a picture opens ShowOriginPicActivity with the full list and
 * the tapped URL, using a zoom transition. The consult, review and error actions are not handled
 * here: they pass the row position to the onClickQuxiaoListener given through
 * setClickButtonListener, which must therefore be set before the list can be tapped.
 */
package com.selnolin.jianshang.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.photoView.PictureAdapter;
import com.selnolin.jianshang.photoView.ShowOriginPicActivity;
import com.selnolin.jianshang.ui.bean.PingjiaListBean;
import com.selnolin.jianshang.ui.utils.CommonUtil;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShenHeAdapter extends CommonAdapter<PingjiaListBean.DataBean> {

    public ShenHeAdapter( Activity context, int layoutId, List<PingjiaListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext=context;
    }

     /**
      * Callback for the three row actions; it is null until setClickButtonListener is called, and
      * each handler calls it without a check.
      */
     private onClickQuxiaoListener quxiaoListener;
     /**
      * Typed as Activity rather than Context because the picture click calls
      * overridePendingTransition.
      */
     private Activity mContext;


    @Override
    protected void convert(ViewHolder holder, final PingjiaListBean.DataBean dataBean, final int position) {
        AvatarImageView touxiang = holder.getView(R.id.store_item_lingqu);
        RelativeLayout dwc = holder.getView(R.id.rl_daiwancheng);
        RelativeLayout rl_buju= holder.getView(R.id.rl_buju);
        holder.setText(R.id.tv_miaoshu,dataBean.getDesc());
        holder.setText(R.id.tv_item_name,dataBean.getReal_name());
        holder.setText(R.id.tv_xinyong,"信用"+dataBean.getCredit_num());
        holder.setText(R.id.tv_distance,dataBean.getDistance_text());
        holder.setText(R.id.tv_item_gongsi, "提交时间:" + dataBean.getCreate_time());
        holder.setText(R.id.tv_item_gongsi,"发布时间"+dataBean.getCreate_time());

        holder.setOnClickListener(R.id.tv_bohao11, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefixes the number with "tel:" so CommonUtil.call receives a telephone URI.
                CommonUtil.call(mContext,"tel:" +dataBean.getMobile());

            }
        });

        //咨询
        holder.setOnClickListener(R.id.tv_zixun1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, so it refers to the row's index when the
                // row was last bound.
                quxiaoListener.zixun(position);
            }
        });

        Glide.with(mContext)              //配置上下文
                .load(dataBean.getPhoto())      //设置图片路径
                .centerCrop()
                .error(R.mipmap.da_tu)
                .into(touxiang);
        // The picture block is shown only when at least one picture exists; a null list and an
        // empty list both hide it.
        if(dataBean.getPics()!=null&&dataBean.getPics().size()>0){
            rl_buju.setVisibility(View.VISIBLE);
        }else {
            rl_buju.setVisibility(View.GONE);
        }

        //装载图片
        NoScrollGridView image_layout= holder.getView(R.id.image_layout);
        PictureAdapter pictureAdaper = new PictureAdapter(dataBean.getPics(),mContext);
        image_layout.setAdapter(pictureAdaper);

        image_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
                Intent bigger = new Intent(mContext, ShowOriginPicActivity.class);
                bigger.putExtra("infoList",dataBean.getPics());
                // The index tapped in the grid selects which URL from the same list is sent as the
                // image to open first.
                bigger.putExtra("extra.imageUrl",dataBean.getPics().get(postion).toString());
                mContext.startActivity(bigger);
                // Passing 0 as the exit animation keeps the list screen still while the zoom-open
                // animation plays on the new screen.
                mContext.overridePendingTransition(R.anim.activity_zoom_open, 0);
            }
        });

        //审核
        holder.setOnClickListener(R.id.tv_shenhe1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quxiaoListener.shenhe(position);
            }
        });

        //错误
        holder.setOnClickListener(R.id.cancel_alarm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quxiaoListener.cuowu(position);
            }
        });


    }

    public void setClickButtonListener(onClickQuxiaoListener listener) {
        quxiaoListener = listener;
    }

    public interface onClickQuxiaoListener{
      //审核
        void shenhe(int position);
      //错误
        void cuowu(int position);
      //咨询
        void zixun(int position);
    }
}
