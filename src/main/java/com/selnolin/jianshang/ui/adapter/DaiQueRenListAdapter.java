/*
 * Binds each order in a RecyclerView list to one item layout and turns button taps into host
 * callbacks or new screens. For every row, `convert` reads one list-wide status from
 * `Const.getZhuangtai()`, "1" through "5". That status picks the status caption and which of the
 * five button bars (`rel_dialog`, `rel_dialog00`, `rel_dialog03`, `rel_dialog04`, `rel_dialog05`)
 * is shown. The trimmed work type text then decides which detail rows and amount panel appear.
 * Taps in statuses 1 to 3 go to the `onClickQuxiaoListener` set through `setClickButtonListener`,
 * always with the row position. In statuses 4 and 5, the adapter itself starts activities for
 * rebooking, rating and complaints.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.ui.activity.EvaluateActivity;
import com.selnolin.jianshang.ui.activity.EvaluateDuoActivity;
import com.selnolin.jianshang.ui.activity.GaoETaskActivity;
import com.selnolin.jianshang.ui.activity.JinengTaskActivity;
import com.selnolin.jianshang.ui.activity.KuaisuTaskActivity;
import com.selnolin.jianshang.ui.activity.PuTongTaskActivity;
import com.selnolin.jianshang.ui.activity.TouSuActivity;
import com.selnolin.jianshang.ui.activity.TouSuDanActivity;
import com.selnolin.jianshang.ui.bean.OrderBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Card adapter over `OrderBean.DataBean` items built on `CommonAdapter`, which inflates `layoutId`
 * for every row and calls `convert` to fill it.
 */
public class DaiQueRenListAdapter extends CommonAdapter<OrderBean.DataBean> {
   /**
    * Kept from the constructor so Glide avatar loads and the rebook, rating and complaint intents
    * have a Context to start from.
    */
   private Context mContext;

    /**
     * Hands the layout id and data list to `CommonAdapter`, which holds them for binding, and
     * keeps the context for later use in `convert`.
     */
    public DaiQueRenListAdapter(Context context, int layoutId, List<OrderBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    /**
     * Fills one recycled row in three steps: shared header text, then a status branch, then a work
     * type branch inside it. Every visibility a branch changes has to be set again on each bind,
     * because the holder may last have shown another status or type. Click listeners are attached
     * again on every bind, so each one captures this row's `dataBean` and `position`.
     */
    @Override
    protected void convert(ViewHolder holder, final OrderBean.DataBean dataBean, int position) {
        // Type caption and start time are set before any branch, so each row shows them whatever
        // the status.
        holder.setText(R.id.tv_leixing,dataBean.getWork_type_text());
        holder.setText(R.id.tv_shijian1,dataBean.getWork_starttime());
        // Each row view is looked up once here, then shown or hidden by the branches below.
        final LinearLayout la_touxiang=holder.getView(R.id.la_touxiang);
        RelativeLayout  rl_shouzhi=holder.getView(R.id.rl_shouzhi);
        RelativeLayout  rl_renshu=holder.getView(R.id.rl_renshu);
        RelativeLayout rl_qidian=holder.getView(R.id.rl_qidian);
        RelativeLayout rl_zhuti=holder.getView(R.id.rl_zhuti);
        RelativeLayout rl_leixing=holder.getView(R.id.rl_leixing);
        RelativeLayout rl_zhondian=holder.getView(R.id.rl_zhondian);

        LinearLayout rel_dialog=holder.getView(R.id.rel_dialog);
        LinearLayout rel_dialog00=holder.getView(R.id.rel_dialog00);
        LinearLayout rel_dialog03=holder.getView(R.id.rel_dialog03);
        RelativeLayout rel_dialog04=holder.getView(R.id.rel_dialog04);
        RelativeLayout rel_dialog05=holder.getView(R.id.rel_dialog05);
        RelativeLayout rl_time=holder.getView(R.id.rl_time);
        View view1 =holder.getView(R.id.view1);
        View view2 =holder.getView(R.id.view2);
        final LinearLayout relDialogCopy = holder.getView(R.id.rel_dialog);

            // The two amount panels: `la_jine` holds one total, and `la_duorenjine` holds two
            // captioned amounts. Most branches show one panel and hide the other.
            LinearLayout la_jine=holder.getView(R.id.la_jine);
          RelativeLayout  la_duorenjine=holder.getView(R.id.la_duorenjine);
        // These buttons are used only for visibility. Their clicks are bound by id through
        // `holder.setOnClickListener` inside each status branch.
        Button confirm_alarm=holder.getView(R.id.confirm_alarm);
        Button confirm_alarm00=holder.getView(R.id.confirm_alarm00);
        Button cancelAlarm00 = holder.getView(R.id.cancel_alarm00);
        Button confirm_alarm03=holder.getView(R.id.confirm_alarm03);
        // These are reset first. The order_type "2" 小时工 branches hide rl_leixing and rl_time,
        // 高额悬赏 hides rl_time, and several branches show la_duorenjine, which 高额悬赏 recaptions.
        // Without the reset, a recycled holder would keep that state for the next item.
        la_duorenjine.setVisibility(View.GONE);
        holder.setText(R.id.tv_41,"人均金额");
        holder.setText(R.id.tv_yihou,"已收金额");
        rl_leixing.setVisibility(View.VISIBLE);
        rl_time.setVisibility(View.VISIBLE);
        // The status comes from shared state in `Const`, not from the order, so every row in the
        // list takes the same branch. A value other than "1" to "5" runs none of these branches,
        // and only the reset above applies.
        if (Const.getZhuangtai().equals("1")) {
            rl_zhuti.setVisibility(View.GONE);
            rl_zhondian.setVisibility(View.VISIBLE);
            rel_dialog.setVisibility(View.VISIBLE);
            rel_dialog00.setVisibility(View.GONE);
            rel_dialog03.setVisibility(View.GONE);
            rel_dialog04.setVisibility(View.GONE);
            rel_dialog05.setVisibility(View.GONE);
            // Cancel in the to-be-confirmed state reports the row position to the host through
            // `quxiao`.
            holder.setOnClickListener(R.id.cancel_alarm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiaoListener.quxiao(position);
                }
            });
            // Only this status captions the header "任务主题" and shows the title there. Statuses 2 to
            // 5 show the order number under "订单编号" instead.
            holder.setText(R.id.tv_zhuti,"任务主题");
            holder.setText(R.id.tv_renwu,dataBean.getTitle());
            holder.setText(R.id.tv_zhuangtai,"待确认");
            holder.setText(R.id.tv_renshu,dataBean.getPerson_num()+"人");
            holder.setText(R.id.tv_renwuzhu,dataBean.getTitle());
            // Work type text is trimmed before comparing, so surrounding spaces from the data
            // still match. A type other than the three listed leaves those rows as the last bind
            // set them.
            if (dataBean.getWork_type_text().trim().equals("普通任务")){
                la_touxiang.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.VISIBLE);
                la_jine.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                confirm_alarm.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_qidian,dataBean.getWork_start_addr());
                // The amount is wrapped as currency plus unit; a total of "25" shows as "￥25元".
                holder.setText(R.id.tv_jine,"￥"+dataBean.getTotal_price()+"元");
                holder.setText(R.id.tv_zhongdian,dataBean.getWork_end_addr());
                //判断是立即支付还是加价
                if (dataBean.getPay_status().equals("1")) {
                    holder.setText(R.id.confirm_alarm,"立即支付");
                } else {
                    holder.setText(R.id.confirm_alarm,"加价");
                }

            }else if (dataBean.getWork_type_text().trim().equals("多人任务")){
                // For multi-person tasks, the payer row is shown and the start address appears in
                // the end-address field, since the start-address row is hidden.
                la_touxiang.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.VISIBLE);
                rl_renshu.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                la_jine.setVisibility(View.VISIBLE);
                confirm_alarm.setVisibility(View.VISIBLE);
                if (dataBean.getPay_status().equals("1")) {
                    holder.setText(R.id.confirm_alarm,"立即支付");
                } else {
                    holder.setText(R.id.confirm_alarm,"加价");
                }
                holder.setText(R.id.tv_jine,"￥"+dataBean.getTotal_price()+"元");
                // A pay direction of "1" labels the row "支付" and keeps the button. Any other value
                // labels it "收取" and hides the button, so a collecting order offers neither pay
                // nor raise-price here.
                if (dataBean.getPay_to_type().equals("1")){
                    holder.setText(R.id.tv_zhifu,"支付");
                }else {
                    holder.setText(R.id.tv_zhifu,"收取");
                    confirm_alarm.setVisibility(View.GONE);
                }

                holder.setText(R.id.tv_zhongdian,dataBean.getWork_start_addr());
            }else if (dataBean.getWork_type_text().trim().equals("技能帮助")){
                // Skill-help orders show no amount and no confirm button in this state; only the
                // end-address row carries data, filled from the start address.
                rl_shouzhi.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                la_jine.setVisibility(View.GONE);
                confirm_alarm.setVisibility(View.GONE);
                holder.setText(R.id.tv_zhongdian,dataBean.getWork_start_addr());
            }


            // Pay status and type are read again from the captured bean at tap time, matching the
            // caption chosen above.
            holder.setOnClickListener(R.id.confirm_alarm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "1" means unpaid here. Example: a 普通任务 with pay status "1" showed "立即支付",
                    // and a tap calls `zhifu(position, 1)`. Pay status "0" showed "加价", and a tap
                    // calls `jiajia(position)`. A 技能帮助 with pay status "1" matches neither inner
                    // branch, so nothing is called.
                    if (dataBean.getPay_status().equals("1")) {
                        if (dataBean.getWork_type_text().trim().equals("普通任务")) {
                            quxiaoListener.zhifu(position, 1);
                        } else if (dataBean.getWork_type_text().trim().equals("多人任务")) {
                            quxiaoListener.zhifu(position, 2);
                        }
                    } else {
                        quxiaoListener.jiajia(position);
                    }
                }
            });
        } else if (Const.getZhuangtai().equals("2")) {
            // Status 2, labelled "待完成": shows bar `rel_dialog00` with start and cancel buttons,
            // and the order number in the header.
            rl_zhuti.setVisibility(View.VISIBLE);
            rel_dialog.setVisibility(View.GONE);
            rel_dialog00.setVisibility(View.VISIBLE);
            rel_dialog03.setVisibility(View.GONE);
            rel_dialog04.setVisibility(View.GONE);
            rel_dialog05.setVisibility(View.GONE);
            la_jine.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_jine,"￥"+dataBean.getTotal_price()+"元");
            holder.setText(R.id.tv_zhuti,"订单编号");
            holder.setText(R.id.tv_renwuzhu,dataBean.getTitle());
            holder.setText(R.id.tv_renwu,dataBean.getOrderno());
            holder.setText(R.id.tv_zhuangtai,"待完成");
            holder.setText(R.id.tv_renshu,dataBean.getPerson_num()+"人");
            if (dataBean.getWork_type_text().trim().trim().equals("普通任务")) {
                rl_shouzhi.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                confirm_alarm00.setVisibility(View.VISIBLE);
            } else if (dataBean.getWork_type_text().trim().trim().equals("多人任务")) {
                rl_shouzhi.setVisibility(View.VISIBLE);
                rl_renshu.setVisibility(View.VISIBLE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                confirm_alarm00.setVisibility(View.VISIBLE);
                // Multi-person orders in collecting mode swap `la_jine` for `la_duorenjine`: the
                // per-person price and the amount collected so far. Example: `price_text` "10" and
                // `now_total_price` "30" display as "￥10" and "￥30".
                if ( dataBean.getPay_to_type().equals("1")){
                    holder.setText(R.id.tv_zhifu,"支付");
                    la_duorenjine.setVisibility(View.GONE);
                }else {
                    holder.setText(R.id.tv_zhifu,"收取");
                    la_duorenjine.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_duorenjine,"￥"+dataBean.getPrice_text());
                    holder.setText(R.id.tv_yihsoujine,"￥"+dataBean.getNow_total_price());
                    la_jine.setVisibility(View.GONE);
                }


            } else if (dataBean.getWork_type_text().trim().trim().equals("技能帮助")) {
                confirm_alarm00.setVisibility(View.VISIBLE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
            } else if (dataBean.getWork_type_text().trim().trim().equals("小时工")) {
                // Order type "2" replaces the type, time and address rows with a person card:
                // avatar, real name, company, and start and end times. Other hourly orders keep
                // the time row and show the head count.
                if (dataBean.getOrder_type().equals("2")) {
                    rl_zhuti.setVisibility(View.GONE);
                    rl_leixing.setVisibility(View.GONE);
                    rl_time.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    rl_shouzhi.setVisibility(View.GONE);
                    rl_renshu.setVisibility(View.GONE);
                    rl_qidian.setVisibility(View.GONE);
                    rl_zhondian.setVisibility(View.GONE);
                    la_touxiang.setVisibility(View.VISIBLE);
                    ImageView renwuItemLogo = holder.getView(R.id.renwu_item_logo);
                    // Glide loads the photo into the avatar off the main thread, center-cropped.
                    // If the load fails, the `touxiang` drawable is shown instead.
                    Glide.with(mContext).load(dataBean.getPhoto())
                            .centerCrop()
                            .error(R.drawable.touxiang)
                            .into(renwuItemLogo);
                    holder.setText(R.id.renwu_item_name, dataBean.getReal_name());//名字
                    holder.setText(R.id.tv_gongsi, dataBean.getCompany());
                    holder.setText(R.id.tv_shijian, dataBean.getWork_starttime());
                    holder.setText(R.id.tv_shijian2, dataBean.getWork_endtime());
                } else {
                    rl_time.setVisibility(View.VISIBLE);
                    rl_shouzhi.setVisibility(View.GONE);
                    rl_renshu.setVisibility(View.VISIBLE);
                    rl_qidian.setVisibility(View.GONE);
                    rl_zhondian.setVisibility(View.GONE);
                    la_touxiang.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    confirm_alarm00.setVisibility(View.VISIBLE);
                }
            }
            // Start and cancel in this state map to `kaishi` and `quxiao`. The position passed is
            // the one captured when this row was bound.
            holder.setOnClickListener(R.id.confirm_alarm00, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiaoListener.kaishi(position);
                }
            });
            holder.setOnClickListener(R.id.cancel_alarm00, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiaoListener.quxiao(position);
                }
            });
        }else if (Const.getZhuangtai().equals("3")) {
            // Status 3, labelled "进行中": shows bar `rel_dialog03`. `confirm_alarm03` is shown first
            // and then hidden by the types that offer no follow-up action.
            rl_zhuti.setVisibility(View.VISIBLE);
            rel_dialog.setVisibility(View.GONE);
            rel_dialog00.setVisibility(View.GONE);
            rel_dialog03.setVisibility(View.VISIBLE);
            rel_dialog04.setVisibility(View.GONE);
            rel_dialog05.setVisibility(View.GONE);
            la_jine.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_jine,"￥"+dataBean.getTotal_price()+"元");
            holder.setText(R.id.tv_zhuti,"订单编号");
            holder.setText(R.id.tv_renwuzhu,dataBean.getTitle());
            holder.setText(R.id.tv_renwu,dataBean.getOrderno());
            holder.setText(R.id.tv_zhuangtai,"进行中");
            confirm_alarm03.setVisibility(View.VISIBLE);
            if (dataBean.getWork_type_text().trim().trim().equals("普通任务")){
                rl_shouzhi.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                confirm_alarm00.setVisibility(View.VISIBLE);
            }else if (dataBean.getWork_type_text().trim().trim().equals("多人任务")) {
                rl_shouzhi.setVisibility(View.VISIBLE);
                rl_renshu.setVisibility(View.VISIBLE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                confirm_alarm00.setVisibility(View.VISIBLE);
                // As in status 2, a collecting multi-person order shows per-person and collected
                // amounts. It also hides `confirm_alarm03`, so such orders get no `zhuijia` call
                // from this row.
                if ( dataBean.getPay_to_type().equals("1")){
                    holder.setText(R.id.tv_zhifu,"支付");
                }else {
                    holder.setText(R.id.tv_zhifu,"收取");
                    confirm_alarm03.setVisibility(View.GONE);
                    la_duorenjine.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_duorenjine,"￥"+dataBean.getPrice_text());
                    holder.setText(R.id.tv_yihsoujine,"￥"+dataBean.getNow_total_price());
                    la_jine.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_renshu,dataBean.getPerson_num()+"人");

            } else if (dataBean.getWork_type_text().trim().trim().equals("高额悬赏")){
                // High-reward orders reuse `la_duorenjine` with new captions, deposit paid and
                // reward amount, and hide the time row. The reset at the top restores the captions
                // for the next bind.
                rl_time.setVisibility(View.GONE);
                confirm_alarm00.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                la_jine.setVisibility(View.GONE);
                la_duorenjine.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_41,"已交押金");
                holder.setText(R.id.tv_yihou,"悬赏金额");
                holder.setText(R.id.tv_duorenjine,"￥"+dataBean.getDeposit());
                holder.setText(R.id.tv_yihsoujine,"￥"+dataBean.getTotal_price());
            } else if (dataBean.getWork_type_text().trim().trim().equals("技能帮助")) {
                confirm_alarm00.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                confirm_alarm03.setVisibility(View.GONE);
            } else if (dataBean.getWork_type_text().trim().trim().equals("小时工")) {
                // Hourly orders of type "2" get the same person card as in status 2. Other hourly
                // orders show the head count and hide `confirm_alarm03`.
                if (dataBean.getOrder_type().equals("2")) {
                    rl_leixing.setVisibility(View.GONE);
                    rl_time.setVisibility(View.GONE);
                    rl_zhuti.setVisibility(View.GONE);
                    rl_shouzhi.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    rl_renshu.setVisibility(View.GONE);
                    rl_qidian.setVisibility(View.GONE);
                    rl_zhondian.setVisibility(View.GONE);
                    la_touxiang.setVisibility(View.VISIBLE);
                    ImageView renwuItemLogo = holder.getView(R.id.renwu_item_logo);
                    Glide.with(mContext).load(dataBean.getPhoto())
                            .centerCrop()
                            .error(R.drawable.touxiang)
                            .into(renwuItemLogo);
                    holder.setText(R.id.renwu_item_name, dataBean.getReal_name());//名字
                    holder.setText(R.id.tv_gongsi, dataBean.getCompany());
                    holder.setText(R.id.tv_shijian, dataBean.getWork_starttime());
                    holder.setText(R.id.tv_shijian2, dataBean.getWork_endtime());
                } else {
                    rl_shouzhi.setVisibility(View.GONE);
                    rl_renshu.setVisibility(View.VISIBLE);
                    rl_qidian.setVisibility(View.GONE);
                    rl_zhondian.setVisibility(View.GONE);
                    la_touxiang.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    confirm_alarm00.setVisibility(View.VISIBLE);
                    confirm_alarm03.setVisibility(View.GONE);
                    holder.setText(R.id.tv_renshu, dataBean.getPerson_num() + "人");
                }

            }
            // Bar `rel_dialog03` maps its cancel button to `jieshu` and its confirm button to
            // `zhuijia`, both with the row position.
            holder.setOnClickListener(R.id.cancel_alarm03, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiaoListener.jieshu(position);
                }
            });
            holder.setOnClickListener(R.id.confirm_alarm03, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiaoListener.zhuijia(position);
                }
            });
        }
        else if (Const.getZhuangtai().equals("4")) {
            // Status 4, labelled "待评价": shows bar `rel_dialog04`, whose buttons start screens
            // directly instead of calling the listener. The type branches repeat the status 3
            // layout rules.
            rl_zhuti.setVisibility(View.VISIBLE);
            rel_dialog.setVisibility(View.GONE);
            rel_dialog00.setVisibility(View.GONE);
            rel_dialog03.setVisibility(View.GONE);
            rel_dialog04.setVisibility(View.VISIBLE);
            rel_dialog05.setVisibility(View.GONE);
            la_jine.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_jine,"￥"+dataBean.getTotal_price()+"元");
            holder.setText(R.id.tv_zhuti,"订单编号");
            holder.setText(R.id.tv_renwuzhu,dataBean.getTitle());
            holder.setText(R.id.tv_renwu,dataBean.getOrderno());
            holder.setText(R.id.tv_zhuangtai,"待评价");
            confirm_alarm03.setVisibility(View.VISIBLE);
            if (dataBean.getWork_type_text().trim().trim().equals("普通任务")){
                rl_shouzhi.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                confirm_alarm00.setVisibility(View.VISIBLE);
            }else if (dataBean.getWork_type_text().trim().trim().equals("多人任务")) {
                rl_shouzhi.setVisibility(View.VISIBLE);
                rl_renshu.setVisibility(View.VISIBLE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                confirm_alarm00.setVisibility(View.VISIBLE);
                if ( dataBean.getPay_to_type().equals("1")){
                    holder.setText(R.id.tv_zhifu,"支付");
                }else {
                    holder.setText(R.id.tv_zhifu,"收取");
                    confirm_alarm03.setVisibility(View.GONE);
                    la_duorenjine.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_duorenjine,"￥"+dataBean.getPrice_text());
                    holder.setText(R.id.tv_yihsoujine,"￥"+dataBean.getNow_total_price());
                    la_jine.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_renshu,dataBean.getPerson_num()+"人");

            } else if (dataBean.getWork_type_text().trim().trim().equals("技能帮助")) {
                confirm_alarm00.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                confirm_alarm03.setVisibility(View.GONE);
            } else if (dataBean.getWork_type_text().trim().trim().equals("高额悬赏")) {
                rl_time.setVisibility(View.GONE);
                confirm_alarm00.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                confirm_alarm03.setVisibility(View.GONE);
                la_jine.setVisibility(View.GONE);
                la_duorenjine.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_41, "已交押金");
                holder.setText(R.id.tv_yihou, "悬赏金额");
                holder.setText(R.id.tv_duorenjine, "￥" + dataBean.getDeposit());
                holder.setText(R.id.tv_yihsoujine, "￥" + dataBean.getTotal_price());

            }  else if (dataBean.getWork_type_text().trim().trim().equals("小时工")){
                // Same person card for order type "2" as in the earlier states. Other hourly
                // orders show the head count.
                if (dataBean.getOrder_type().equals("2")) {
                    rl_leixing.setVisibility(View.GONE);
                    rl_time.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    rl_zhuti.setVisibility(View.GONE);
                    rl_shouzhi.setVisibility(View.GONE);
                    rl_renshu.setVisibility(View.GONE);
                    rl_qidian.setVisibility(View.GONE);
                    rl_zhondian.setVisibility(View.GONE);
                    la_touxiang.setVisibility(View.VISIBLE);
                    ImageView renwuItemLogo = holder.getView(R.id.renwu_item_logo);
                    Glide.with(mContext).load(dataBean.getPhoto())
                            .centerCrop()
                            .error(R.drawable.touxiang)
                            .into(renwuItemLogo);
                    holder.setText(R.id.renwu_item_name, dataBean.getReal_name());//名字
                    holder.setText(R.id.tv_gongsi, dataBean.getCompany());
                    holder.setText(R.id.tv_shijian, dataBean.getWork_starttime());
                    holder.setText(R.id.tv_shijian2, dataBean.getWork_endtime());
                }else {
                    rl_shouzhi.setVisibility(View.GONE);
                    rl_renshu.setVisibility(View.VISIBLE);
                    rl_qidian.setVisibility(View.GONE);
                    rl_zhondian.setVisibility(View.GONE);
                    la_touxiang.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    confirm_alarm00.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_renshu,dataBean.getPerson_num()+"人");
                }

            }
            // Rebooking opens the task creation screen for the order's type. 普通任务 and 多人任务 share
            // `PuTongTaskActivity`, told apart by "type" "1" or "2". 高额悬赏 passes "style" "ren".
            // The raw type text is compared here without trimming, and a text matching none of the
            // five starts nothing.
            holder.setOnClickListener(R.id.zailai_alarm04, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    if (dataBean.getWork_type_text().equals("普通任务")) {
                        intent = new Intent(mContext, PuTongTaskActivity.class);
                        intent.putExtra("type","1");
                        mContext.startActivity(intent);
                    } else if (dataBean.getWork_type_text().equals("多人任务")) {
                        intent = new Intent(mContext, PuTongTaskActivity.class);
                        intent.putExtra("type","2");
                        mContext.startActivity(intent);
                    } else if (dataBean.getWork_type_text().equals("技能帮助")) {
                        intent = new Intent(mContext, JinengTaskActivity.class);
                        mContext.startActivity(intent);
                    } else if (dataBean.getWork_type_text().equals("小时工")) {
                        intent = new Intent(mContext, KuaisuTaskActivity.class);
                        mContext.startActivity(intent);
                    } else if (dataBean.getWork_type_text().equals("高额悬赏")) {
                        intent = new Intent(mContext, GaoETaskActivity.class);
                        intent.putExtra("style", "ren");
                        mContext.startActivity(intent);
                    }
                }
            });
            // Rating sends the whole bean as extra "data", so `OrderBean.DataBean` must be
            // Serializable or Parcelable for `putExtra` to accept it. Multi-person orders open
            // `EvaluateDuoActivity`; every other type opens `EvaluateActivity`. Both get "laizi"
            // "1".
            holder.setOnClickListener(R.id.pingjia_alarm04, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    if (dataBean.getWork_type_text().equals("多人任务")) {
                        intent = new Intent(mContext, EvaluateDuoActivity.class);
                        intent.putExtra("data", dataBean);
                        intent.putExtra("laizi","1");
                        mContext.startActivity(intent);
                    } else {
                        intent = new Intent(mContext, EvaluateActivity.class);
                        intent.putExtra("data", dataBean);
                        intent.putExtra("laizi","1");
                        mContext.startActivity(intent);
                    }
                }
            });

            // Complaints pass the order id as a string. Multi-person orders take it from `getOid`
            // and open `TouSuActivity`; all others use `getOrderid` and open `TouSuDanActivity`.
            // The bean and "laizi" "1" go along in both cases.
            holder.setOnClickListener(R.id.tousu_alarm04, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    if (dataBean.getWork_type_text().equals("多人任务")) {
                        intent = new Intent(mContext, TouSuActivity.class);
                        intent.putExtra("orderid", dataBean.getOid()+"");
                        intent.putExtra("laizi","1");
                        intent.putExtra("data", dataBean);
                        mContext.startActivity(intent);
                    } else {
                        intent = new Intent(mContext, TouSuDanActivity.class);
                        intent.putExtra("orderid", dataBean.getOrderid()+"");
                        intent.putExtra("laizi","1");
                        intent.putExtra("data", dataBean);
                        mContext.startActivity(intent);

                    }

                }
            });
        }
        else if (Const.getZhuangtai().equals("5")){
            // Status 5, labelled "已完成": shows bar `rel_dialog05` with only a rebook action wired.
            // It repeats the status 4 layout rules, except that a collecting multi-person order is
            // labelled "收款".
            rl_zhuti.setVisibility(View.VISIBLE);
            rel_dialog.setVisibility(View.GONE);
            rel_dialog00.setVisibility(View.GONE);
            rel_dialog03.setVisibility(View.GONE);
            rel_dialog04.setVisibility(View.GONE);
            rel_dialog05.setVisibility(View.VISIBLE);
            la_jine.setVisibility(View.VISIBLE);


            holder.setText(R.id.tv_jine,"￥"+dataBean.getTotal_price()+"元");
            holder.setText(R.id.tv_zhuti,"订单编号");
            holder.setText(R.id.tv_renwuzhu,dataBean.getTitle());
            holder.setText(R.id.tv_renwu,dataBean.getOrderno());
            holder.setText(R.id.tv_zhuangtai,"已完成");
            confirm_alarm03.setVisibility(View.VISIBLE);
            if (dataBean.getWork_type_text().trim().trim().equals("普通任务")){
                rl_shouzhi.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                confirm_alarm00.setVisibility(View.VISIBLE);
            }else if (dataBean.getWork_type_text().trim().trim().equals("多人任务")) {
                rl_shouzhi.setVisibility(View.VISIBLE);
                rl_renshu.setVisibility(View.VISIBLE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                confirm_alarm00.setVisibility(View.VISIBLE);
                if (dataBean.getPay_to_type().equals("1")) {
                    holder.setText(R.id.tv_zhifu,"支付");
                } else {
                    holder.setText(R.id.tv_zhifu,"收款");
                    confirm_alarm03.setVisibility(View.GONE);
                    la_duorenjine.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_duorenjine,"￥"+dataBean.getPrice_text());
                    holder.setText(R.id.tv_yihsoujine,"￥"+dataBean.getNow_total_price());
                    la_jine.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_renshu,dataBean.getPerson_num() + "人");
            } else if (dataBean.getWork_type_text().trim().trim().equals("技能帮助")) {
                confirm_alarm00.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                confirm_alarm03.setVisibility(View.GONE);
            } else if (dataBean.getWork_type_text().trim().trim().equals("高额悬赏")){
                rl_time.setVisibility(View.GONE);
                confirm_alarm00.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_renshu.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                confirm_alarm03.setVisibility(View.GONE);
                la_jine.setVisibility(View.GONE);
                la_duorenjine.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_41,"已交押金");
                holder.setText(R.id.tv_yihou,"悬赏金额");
                holder.setText(R.id.tv_duorenjine,"￥"+dataBean.getDeposit());
                holder.setText(R.id.tv_yihsoujine,"￥"+dataBean.getTotal_price());
            } else if (dataBean.getWork_type_text().trim().trim().equals("小时工")) {
                // Person card for hourly orders of type "2"; other hourly orders fall back to the
                // head-count row.
                if (dataBean.getOrder_type().equals("2")) {
                    rl_leixing.setVisibility(View.GONE);
                    rl_time.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    rl_zhuti.setVisibility(View.GONE);
                    rl_shouzhi.setVisibility(View.GONE);
                    rl_renshu.setVisibility(View.GONE);
                    rl_qidian.setVisibility(View.GONE);
                    rl_zhondian.setVisibility(View.GONE);
                    la_touxiang.setVisibility(View.VISIBLE);
                    ImageView renwuItemLogo = (ImageView) holder.getView(R.id.renwu_item_logo);
                    Glide.with(mContext).load(dataBean.getPhoto())
                            .centerCrop()
                            .error(R.drawable.touxiang)
                            .into(renwuItemLogo);
                    holder.setText(R.id.renwu_item_name, dataBean.getReal_name());//名字
                    holder.setText(R.id.tv_gongsi, dataBean.getCompany());
                    holder.setText(R.id.tv_shijian, dataBean.getWork_starttime());
                    holder.setText(R.id.tv_shijian2, dataBean.getWork_endtime());
                } else {
                    rl_shouzhi.setVisibility(View.GONE);
                    rl_renshu.setVisibility(View.VISIBLE);
                    rl_qidian.setVisibility(View.GONE);
                    rl_zhondian.setVisibility(View.GONE);
                    la_touxiang.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    confirm_alarm00.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_renshu,dataBean.getPerson_num()+"人");
                }

            }
            // Rebook in the finished state routes by type exactly as the status 4 rebook button
            // does.
            holder.setOnClickListener(R.id.zailai_alarm05, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;

            if (dataBean.getWork_type_text().equals("普通任务")) {
                intent = new Intent(mContext, PuTongTaskActivity.class);
                intent.putExtra("type","1");
                mContext.startActivity(intent);
            } else if (dataBean.getWork_type_text().equals("多人任务")) {
                intent = new Intent(mContext, PuTongTaskActivity.class);
                intent.putExtra("type","2");
                mContext.startActivity(intent);
            } else if (dataBean.getWork_type_text().equals("技能帮助")) {
                intent = new Intent(mContext, JinengTaskActivity.class);
                mContext.startActivity(intent);
            } else if (dataBean.getWork_type_text().equals("小时工")) {
                intent = new Intent(mContext, KuaisuTaskActivity.class);
                mContext.startActivity(intent);
            } else if (dataBean.getWork_type_text().equals("高额悬赏")) {
                intent = new Intent(mContext, GaoETaskActivity.class);
                intent.putExtra("style", "ren");
                mContext.startActivity(intent);
            }

        }
    });

        }

    }



    /**
     * Receiver for every button action in statuses 1 to 3. The click handlers call it directly, so
     * it has to be set before any of those buttons can be tapped.
     */
    private onClickQuxiaoListener quxiaoListener;

    /**
     * Replaces any earlier receiver. Rows already bound also use the new one, because the handlers
     * read this field when tapped.
     */
    public void setClickButtonListener(onClickQuxiaoListener listener) {
        this.quxiaoListener = listener;
    }


    /**
     * Callbacks for row actions. Each receives the adapter position captured at bind time, which
     * the host uses to find the order in its own list.
     */
    public interface onClickQuxiaoListener {
        /**
         * Sent by cancel in statuses 1 and 2.
         */
        void quxiao(int position);
        /**
         * Sent by the status 1 button when pay status is not "1", with the caption "加价".
         */
        void jiajia(int position);
        /**
         * Sent by the confirm button of bar `rel_dialog03` in status 3.
         */
        void zhuijia(int position);
        /**
         * Sent by the start button of bar `rel_dialog00` in status 2.
         */
        void kaishi(int position);
        /**
         * workType is 1 for 普通任务 and 2 for 多人任务, and is only sent when pay status is "1".
         */
        void zhifu(int position,int workType);
        /**
         * Sent by the cancel button of bar `rel_dialog03` in status 3.
         */
        void jieshu(int position);
    }

}
