/*
 * Binds each order row of a RecyclerView through the CommonAdapter base, which calls convert with
 * the row's holder and OrderBean.DataBean. convert first fills the common texts and the done or
 * cancelled block from order_status. It then resets the type-dependent views and walks a chain of
 * exact matches on the trimmed work-type text to choose which rows, captions and amounts show.
 * Because holders are reused, each branch sets the visibility of the views it relies on. The same
 * work-type text also picks which task screen a tap on zailai_alarm05 opens.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.ui.activity.GaoETaskActivity;
import com.selnolin.jianshang.ui.activity.JinengTaskActivity;
import com.selnolin.jianshang.ui.activity.KuaisuTaskActivity;
import com.selnolin.jianshang.ui.activity.PuTongTaskActivity;
import com.selnolin.jianshang.ui.bean.OrderBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 用于展示全部任务界面的recyclerview的adapter;
 */

public class OrderAllListAdapter extends CommonAdapter<OrderBean.DataBean> {
    /**
     * Used for the Glide loads and for starting the task activities from the click listener.
     */
    private Context mContext;

    public OrderAllListAdapter(Context context, int layoutId, List<OrderBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final OrderBean.DataBean dataBean, int position) {
        RelativeLayout rl_zhuti = (RelativeLayout) holder.getView(R.id.rl_zhuti);//主题name
        RelativeLayout rel_dialog05 = (RelativeLayout) holder.getView(R.id.rel_dialog05);
        RelativeLayout rel_dialog06 = (RelativeLayout) holder.getView(R.id.rel_dialog06);//已结束；
        RelativeLayout rl_shouzhi = (RelativeLayout) holder.getView(R.id.rl_shouzhi);
        RelativeLayout rl_renshu = (RelativeLayout) holder.getView(R.id.rl_renshu);
        RelativeLayout rl_qidian = (RelativeLayout) holder.getView(R.id.rl_qidian);
        RelativeLayout rl_zhondian = (RelativeLayout) holder.getView(R.id.rl_zhondian);
        LinearLayout la_touxiang = (LinearLayout) holder.getView(R.id.la_touxiang);
        RelativeLayout la_duorenjine = (RelativeLayout) holder.getView(R.id.la_duorenjine);//输入金额；
        RelativeLayout rl_time = (RelativeLayout) holder.getView(R.id.rl_time);//开始时间
        LinearLayout la_jine = (LinearLayout) holder.getView(R.id.la_jine);//输入金额；

        // These texts are set the same way for every row; tv_zhuti always gets the fixed caption
        // 订单编号, and the 小时工 order_type "2" branch hides that whole row.
        holder.setText(R.id.tv_jine, dataBean.getPrice_text());//任务金额；
        holder.setText(R.id.tv_zhuti, "订单编号");//主题name；
        holder.setText(R.id.tv_renwuzhu, dataBean.getTitle());//任务主题
        holder.setText(R.id.tv_leixing, dataBean.getWork_type_text());//任务类型
        holder.setText(R.id.tv_renwu, dataBean.getOrderno());//任务编号；
        holder.setText(R.id.tv_shijian1, dataBean.getWork_starttime());//开始时间？

        //订单状态状态；
        if (dataBean.getOrder_status().equals("7")) {
            // Only status "7" counts as done. Every other value, an empty one included, shows 已取消
            // and the rel_dialog06 block, so the two blocks are never visible together.
            holder.setText(R.id.tv_zhuangtai, "已完成");
            rel_dialog05.setVisibility(View.VISIBLE);
            rel_dialog06.setVisibility(View.GONE);
        } else {
            holder.setText(R.id.tv_zhuangtai, "已取消");
            rel_dialog05.setVisibility(View.GONE);
            rel_dialog06.setVisibility(View.VISIBLE);
        }

        // Reset the views and captions the type branches change, so a holder last bound to a 高额悬赏
        // row, a collecting 多人任务 row or an order_type "2" 小时工 row starts again from the
        // single-amount layout with its order-number row.
        la_duorenjine.setVisibility(View.GONE);
        holder.setText(R.id.tv_41, "人均金额");
        holder.setText(R.id.tv_yihou, "已收金额");
        rl_zhuti.setVisibility(View.VISIBLE);
        rl_time.setVisibility(View.VISIBLE);
        la_jine.setVisibility(View.VISIBLE);

        // The trimmed text must equal one of five captions exactly. A text matching none of them
        // skips every branch, so rl_shouzhi, rl_renshu, rl_qidian, rl_zhondian and la_touxiang
        // keep the state the reused holder last had; only the reset above still applies.
        if (dataBean.getWork_type_text().trim().trim().equals("普通任务")) {
            rl_shouzhi.setVisibility(View.GONE);
            rl_renshu.setVisibility(View.GONE);
            rl_qidian.setVisibility(View.GONE);
            rl_zhondian.setVisibility(View.GONE);
            la_touxiang.setVisibility(View.GONE);
        } else if (dataBean.getWork_type_text().trim().trim().equals("多人任务")) {
            rl_shouzhi.setVisibility(View.VISIBLE);
            rl_renshu.setVisibility(View.VISIBLE);
            rl_qidian.setVisibility(View.GONE);
            rl_zhondian.setVisibility(View.GONE);
            la_touxiang.setVisibility(View.GONE);
            // pay_to_type "1" keeps the single amount row under 支付. Any other value is taken as 收取
            // and swaps la_jine for the two-amount block: price_text "20" and now_total_price "60"
            // show ￥20 and ￥60 under the default 人均金额 and 已收金额 captions.
            if (dataBean.getPay_to_type().equals("1")) {//支付
                holder.setText(R.id.tv_zhifu, "支付");
            } else {//收取
                holder.setText(R.id.tv_zhifu, "收取");
                la_jine.setVisibility(View.GONE);
                la_duorenjine.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_duorenjine, "￥" + dataBean.getPrice_text());

                holder.setText(R.id.tv_yihsoujine, "￥" + dataBean.getNow_total_price());

            }
            // Shown for both pay directions; person_num is concatenated, so 5 reads 5人.
            holder.setText(R.id.tv_renshu, dataBean.getPerson_num() + "人");
        } else if (dataBean.getWork_type_text().trim().trim().equals("高额悬赏")) {
            // Hides every optional row, including the start time and the single amount. It reuses
            // the two-amount block with its captions rewritten, so deposit fills the 已交押金 slot and
            // total_price fills the 悬赏金额 slot.
            rl_shouzhi.setVisibility(View.GONE);
            rl_renshu.setVisibility(View.GONE);
            rl_time.setVisibility(View.GONE);
            rl_qidian.setVisibility(View.GONE);
            rl_zhondian.setVisibility(View.GONE);
            la_touxiang.setVisibility(View.GONE);
            la_jine.setVisibility(View.GONE);
            la_duorenjine.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_41, "已交押金");
            holder.setText(R.id.tv_yihou, "悬赏金额");
            holder.setText(R.id.tv_duorenjine, "￥" + dataBean.getDeposit());
            holder.setText(R.id.tv_yihsoujine, "￥" + dataBean.getTotal_price());
        } else if (dataBean.getWork_type_text().trim().trim().equals("技能帮助")) {
            rl_shouzhi.setVisibility(View.GONE);
            rl_renshu.setVisibility(View.GONE);
            rl_qidian.setVisibility(View.GONE);
            rl_zhondian.setVisibility(View.GONE);
            la_touxiang.setVisibility(View.GONE);
        } else if (dataBean.getWork_type_text().trim().trim().equals("小时工")) {//判断快速任务
            // order_type "2" replaces the order-number and time rows with the person block:
            // avatar, name, company, and start and end times. Other order types show only the
            // person count.
            if (dataBean.getOrder_type().equals("2")) {
                rl_zhuti.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.VISIBLE);
                rl_time.setVisibility(View.GONE);
                ImageView view = (ImageView) holder.getView(R.id.renwu_item_logo);
                // The photo is loaded into the reused ImageView on every bind, and da_tu shows
                // when the load fails.
                Glide.with(mContext)
                        .load(dataBean.getPhoto())
                        .centerCrop()
                        .error(R.mipmap.da_tu)
                        .into(view);
                //我的快速任务的头像；；
                holder.setText(R.id.renwu_item_name, dataBean.getReal_name());
                holder.setText(R.id.tv_gongsi, dataBean.getCompany());
                holder.setText(R.id.tv_shijian, dataBean.getWork_starttime());
                holder.setText(R.id.tv_shijian2, dataBean.getWork_endtime());
            } else {
                rl_shouzhi.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.VISIBLE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                holder.setText(R.id.tv_renshu, dataBean.getPerson_num() + "人");
            }
        }

        // A new listener capturing this bind's dataBean replaces the old one on every bind, so a
        // tap follows the row currently shown. The intents carry only the fixed extras below.
        holder.setOnClickListener(R.id.zailai_alarm05, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean.getWork_type_text().equals("普通任务")) {
                    Intent intent = new Intent(mContext, PuTongTaskActivity.class);
                    // PuTongTaskActivity opens for both 普通任务 and 多人任务; this "type" value, "1" or
                    // "2", is all that differs between them.
                    intent.putExtra("type", "1");
                    mContext.startActivity(intent);

                } else if (dataBean.getWork_type_text().equals("多人任务")) {
                    Intent intent = new Intent(mContext, PuTongTaskActivity.class);
                    intent.putExtra("type", "2");
                    mContext.startActivity(intent);

                } else if (dataBean.getWork_type_text().equals("技能帮助")) {
                    Intent intent = new Intent(mContext, JinengTaskActivity.class);
                    mContext.startActivity(intent);

                } else if (dataBean.getWork_type_text().equals("小时工")) {
                    Intent intent = new Intent(mContext, KuaisuTaskActivity.class);
                    mContext.startActivity(intent);

                } else if (dataBean.getWork_type_text().equals("高额悬赏")) {
                    Intent intent = new Intent(mContext, GaoETaskActivity.class);
                    intent.putExtra("style", "ren");
                    mContext.startActivity(intent);

                }

            }
        });

    }

}
