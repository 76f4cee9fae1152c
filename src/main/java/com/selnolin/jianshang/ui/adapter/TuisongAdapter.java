/*
 * Binds push messages from TuisonglistBean.DataBean into rows with time, title, a type label and
 * message text. The push status picks the type label and whether the action area is shown. For
 * statuses that carry an action it also sets the button caption and which onClickQuxiaoListener
 * method receives the row position. Statuses 1 and 2 both call yuyue, 3 calls jiajia, 4 calls
 * zhuizong, and 10 hides the action area.
 */
package com.selnolin.jianshang.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.bean.TuisonglistBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TuisongAdapter extends CommonAdapter<TuisonglistBean.DataBean> {

    public TuisongAdapter( Activity context, int layoutId, List<TuisonglistBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext=context;
    }

     /**
      * Set through setClickButtonListener; it must be set before any action button is tapped,
      * since the handlers call it without a null check.
      */
     private onClickQuxiaoListener quxiaoListener;
     private Activity mContext;

    @Override
    protected void convert(ViewHolder holder, final TuisonglistBean.DataBean dataBean, final int position) {
        RelativeLayout la_jiedan = holder.getView(R.id.la_jiedan);
        TextView juli = holder.getView(R.id.tv_distance);
        Button yigua = holder.getView(R.id.quxiao);
        holder.setText(R.id.tv_shijian,dataBean.getCreate_time());
        holder.setText(R.id.tv_zhuti,dataBean.getTitle());
        // getPush_status must not be null, because equals is called on it. A status outside 1, 2,
        // 3, 4 and 10 matches no branch, so the label, button caption, listener and visibility
        // keep whatever the recycled view had from its last bind.
        if(dataBean.getPush_status().equals("1")){
            holder.setText(R.id.tv_leixing,"预约小时工下单") ;
            la_jiedan.setVisibility(View.VISIBLE);
            yigua.setText("接单");
            // setOnClickListener replaces any listener left from a previous bind, so a recycled
            // button only fires for its current row.
            yigua.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiaoListener.yuyue(position);
                }
            });
        }else if(dataBean.getPush_status().equals("2")){
            holder.setText(R.id.tv_leixing,"小时工快速下单") ;
            la_jiedan.setVisibility(View.VISIBLE);
            yigua.setText("接单");
            yigua.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiaoListener.yuyue(position);
                }
            });
        }else if(dataBean.getPush_status().equals("3")){
            holder.setText(R.id.tv_leixing,"技师加价推送");
            la_jiedan.setVisibility(View.VISIBLE);
            yigua.setText("加价");
            yigua.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiaoListener.jiajia(position);
                }
            });
        }else if(dataBean.getPush_status().equals("4")){
            holder.setText(R.id.tv_leixing,"高额悬赏推送") ;
            la_jiedan.setVisibility(View.VISIBLE);
            yigua.setText("立即追踪");
            yigua.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiaoListener.zhuizong(position);
                }
            });
        }else if(dataBean.getPush_status().equals("10")){
            la_jiedan.setVisibility(View.GONE);
            holder.setText(R.id.tv_leixing,"普通消息") ;
        }

        holder.setText(R.id.tv_mioashu,dataBean.getMessage());

    }

    public void setClickButtonListener(onClickQuxiaoListener listener) {
        quxiaoListener = listener;
    }

    public interface onClickQuxiaoListener{
      //预约
        void yuyue(int position);
      //加价
        void jiajia(int position);
      //追踪
        void zhuizong(int position);
    }
}
