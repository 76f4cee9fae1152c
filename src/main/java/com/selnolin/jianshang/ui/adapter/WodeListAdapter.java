/*
 * Binds each order record (MyOrderBean.DataBean) into one row of a RecyclerView list. Which panels
 * and buttons a row shows depends on two inputs: the status code from Const.getZhuangtai(), read
 * during each bind, and the row's trimmed work type text. convert first fills the fields every row
 * shares. A status branch ("1" to "5") then sets panel visibility and labels, and a nested
 * work-type branch adjusts the detail rows. Taps go to the onClickQuxiaoListener given to
 * setClickButtonListener, to a phone dial, or to the evaluate and complaint screens. Rows are
 * recycled, so a visibility left from an earlier bind persists unless the chosen branch sets it
 * again.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.ui.activity.EvaluateActivity;
import com.selnolin.jianshang.ui.activity.TouSuDanActivity;
import com.selnolin.jianshang.ui.bean.MyOrderBean;
import com.selnolin.jianshang.ui.utils.CommonUtil;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * CommonAdapter creates the holders and calls convert once per bound row, passing the item from
 * the list given to the constructor.
 */
public class WodeListAdapter extends CommonAdapter<MyOrderBean.DataBean> {
    /**
     * The one receiver for all per-row button callbacks. It stays null until
     * setClickButtonListener is called, and every handler below calls it directly, so it must be
     * set before a row can be tapped.
     */
    private onClickQuxiaoListener quxiaoListener;
    /**
     * Used for Glide loads, the dial helper and startActivity. The Intents below add no
     * FLAG_ACTIVITY_NEW_TASK, so this should be an Activity context.
     */
    private Context mContext;

    /**
     * layoutId is the row layout CommonAdapter inflates for each holder. It must contain every
     * view id looked up in convert, because the results of holder.getView are dereferenced
     * directly.
     */
    public WodeListAdapter(Context context, int layoutId, List<MyOrderBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    /**
     * Runs on every bind of a possibly recycled holder. Each else-if calls Const.getZhuangtai()
     * again and compares with equals, so a code must match exactly. The value does not come from
     * dataBean, so the same status applies to every row. Any value other than "1" to "5" runs no
     * branch, and the toggled views keep whatever the previous bind left. Click handlers are
     * replaced on each bind, and each captures this bind's position and dataBean.
     */
    @Override
    protected void convert(ViewHolder holder, final MyOrderBean.DataBean dataBean, final int position) {
        // Type and start time are written before any branch, so they show in every status. The
        // label shows the raw text, while the branches compare a trimmed copy.
        holder.setText(R.id.tv_leixing, dataBean.getWork_type_text());
        holder.setText(R.id.tv_shijian1, dataBean.getWork_starttime());

        // Every panel the branches toggle is fetched up front, so each branch can set visibility
        // without querying the holder again.
        RelativeLayout la_touxiang = holder.getView(R.id.la_touxiang);
        RelativeLayout rl_renwushijian = holder.getView(R.id.rl_renwushijian);

        LinearLayout la_gaoe = holder.getView(R.id.la_gaoe);
        LinearLayout la_putong = holder.getView(R.id.la_putong);

        RelativeLayout rl_shouzhi = holder.getView(R.id.rl_shouzhi);
        RelativeLayout rl_qidian = holder.getView(R.id.rl_qidian);

        RelativeLayout rl_zhuti = holder.getView(R.id.rl_zhuti);
        RelativeLayout rl_zhondian = holder.getView(R.id.rl_zhondian);
        // 待确认
        LinearLayout rel_dialog = holder.getView(R.id.rel_dialog);

        RelativeLayout rel_dialog00 = holder.getView(R.id.rel_dialog00);

        // The status "3" action panel and its alternative, rel_dialog03_1, which replaces it for
        // "高额悬赏" rows.
        LinearLayout rel_dialog03 = holder.getView(R.id.rel_dialog03);
        RelativeLayout rel_dialog03_1 = holder.getView(R.id.rel_dialog03_1);
        TextView tv_zixun = holder.getView(R.id.tv_zixun);
        Button confirm_alarmzhuijia03 = holder.getView(R.id.confirm_alarmzhuijia03);

        RelativeLayout rel_dialog04 = holder.getView(R.id.rel_dialog04);

        RelativeLayout rel_dialog05 = holder.getView(R.id.rel_dialog05);
        // A second time row. Status "1" hides its label tv_jiedan and value tv_jiedanshijian;
        // statuses "2" to "4" show them with the creation time.
        TextView tv_jiedan = holder.getView(R.id.tv_jiedan);
        TextView tv_jiedanshijian = holder.getView(R.id.tv_jiedanshijian);

        LinearLayout view = holder.getView(R.id.rel_dialog);

        // 金额
        RelativeLayout la_jine = holder.getView(R.id.la_jine);

        // Buttons whose visibility changes by status and type. confirm_alarm00 is also the view
        // tapped for kaishi in status "2".
        Button confirm_alarm00 = holder.getView(R.id.confirm_alarm00);
        Button cancel_alarm00 = holder.getView(R.id.cancel_alarm00);
        Button confirm_alarm03 = holder.getView(R.id.confirm_alarm03);
        ImageView item_wodeimage = holder.getView(R.id.item_wodeimage);
        // The publisher's photo loads for every row, whatever the status. If the load fails, Glide
        // shows R.drawable.touxiang instead.
        Glide.with(mContext).load(dataBean.getPub_user_info().getPhoto()).centerCrop().error(R.drawable.touxiang).into(item_wodeimage);

        // A second avatar and a picture view, both filled only by the "高额悬赏" variant in statuses
        // "3" to "5".
        AvatarImageView iv_logo = holder.getView(R.id.item_wodeimage1);
        ImageView tv_tupian = holder.getView(R.id.tv_tupian);
        holder.setText(R.id.tv_nicheng, dataBean.getPub_user_info().getReal_name());

        // Filled here for every row, and written again with the same value in statuses "2" to "4";
        // status "1" hides it.
        tv_jiedanshijian.setText(dataBean.getCreate_time());

        holder.setText(R.id.tv_renwuzhu, dataBean.getTitle());
        // The price is concatenated as is, so a total_price of 25 becomes "￥25元". No rounding or
        // number formatting happens here.
        holder.setText(R.id.tv_jine, "￥" + dataBean.getTotal_price() + "元");

        // Status "1": rel_dialog is shown and the other four action panels are hidden. The
        // tv_zhuti/tv_renwu label/value pair shows the accept time from create_time instead of the
        // order number used in later statuses.
        if (Const.getZhuangtai().equals("1")) {
            rl_zhuti.setVisibility(View.VISIBLE);
            la_putong.setVisibility(View.VISIBLE);
            la_gaoe.setVisibility(View.GONE);
            rl_zhondian.setVisibility(View.VISIBLE);
            rel_dialog.setVisibility(View.VISIBLE);
            rel_dialog00.setVisibility(View.GONE);
            rel_dialog03.setVisibility(View.GONE);
            rel_dialog03_1.setVisibility(View.GONE);
            rel_dialog04.setVisibility(View.GONE);
            rel_dialog05.setVisibility(View.GONE);
            // tv_zixun is shown by default here and hidden again only for "多人任务" below.
            tv_zixun.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_zhuti, "接单时间");
            holder.setText(R.id.tv_renwu, dataBean.getCreate_time());
            holder.setText(R.id.tv_zhuangtai, "待确认");

            tv_jiedanshijian.setVisibility(View.GONE);
            tv_jiedan.setVisibility(View.GONE);

            // Work-type variants compare the trimmed text, so " 普通任务 " with spaces around it still
            // matches. A type outside the listed ones sets none of the detail rows, leaving them
            // as previously bound.
            if (dataBean.getWork_type_text().trim().equals("普通任务")) {
                la_touxiang.setVisibility(View.GONE);
                rl_renwushijian.setVisibility(View.VISIBLE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.VISIBLE);
                la_jine.setVisibility(View.VISIBLE);
                // Only this type fills both a start and an end address. The other types put the
                // single start address into tv_zhongdian.
                holder.setText(R.id.tv_qidian, dataBean.getWork_start_addr());
                holder.setText(R.id.tv_zhongdian, dataBean.getWork_end_addr());
            } else if (dataBean.getWork_type_text().trim().equals("多人任务")) {
                la_touxiang.setVisibility(View.GONE);
                rl_renwushijian.setVisibility(View.VISIBLE);
                rl_shouzhi.setVisibility(View.VISIBLE);
                rl_qidian.setVisibility(View.GONE);
                tv_zixun.setVisibility(View.GONE);
                la_jine.setVisibility(View.VISIBLE);
                // Relabels tv_301 for this type; the task's start address then goes into
                // tv_zhongdian below.
                holder.setText(R.id.tv_301, "任务地点");

                tv_jiedanshijian.setVisibility(View.GONE);
                tv_jiedan.setVisibility(View.GONE);
                // Chooses the money-direction label. pay_to_type "1" shows "支付"; any other value,
                // for example "2", shows "收款".
                if (dataBean.getPay_to_type().equals("1")) {
                    holder.setText(R.id.tv_zhifu, "支付");
                } else {
                    holder.setText(R.id.tv_zhifu, "收款");
                }
                holder.setText(R.id.tv_zhongdian, dataBean.getWork_start_addr());
            } else if (dataBean.getWork_type_text().trim().equals("技能帮助")) {
                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                rl_renwushijian.setVisibility(View.VISIBLE);
                la_jine.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_zhongdian, dataBean.getWork_start_addr());
            } else if (dataBean.getWork_type_text().trim().equals("小时工")) {
                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                rl_renwushijian.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_shijian, dataBean.getWork_starttime());
                holder.setText(R.id.tv_shijian2, dataBean.getWork_endtime());
                // Hourly rows hide the amount row and fill the start and end time fields
                // tv_shijian and tv_shijian2 instead.
                la_jine.setVisibility(View.GONE);
                holder.setText(R.id.tv_zhongdian, dataBean.getWork_start_addr());
            }
            // The anonymous handlers capture this bind's position and dataBean, so a tap reports
            // the position the row had when it was last bound.
            holder.setOnClickListener(R.id.cancel_alarm_1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiaoListener.quxiao(position);
                }
            });


            // Dials the publisher: the mobile number gets a "tel:" prefix before it goes to
            // CommonUtil.call, so a mobile of 123 becomes "tel:123".
            holder.setOnClickListener(R.id.tv_bohao1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.call(mContext, "tel:" + dataBean.getPub_user_info().getMobile());
                }
            });

            holder.setOnClickListener(R.id.tv_zixun, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiaoListener.zixun(position);
                }
            });
        } else if (Const.getZhuangtai().equals("2")) {//待完成
            // Status "2": rel_dialog00, with its start and cancel buttons, replaces rel_dialog,
            // and the tv_zhuti/tv_renwu pair switches to the order number.
            rl_zhuti.setVisibility(View.VISIBLE);
            rel_dialog.setVisibility(View.GONE);
            la_putong.setVisibility(View.VISIBLE);
            la_gaoe.setVisibility(View.GONE);
            rel_dialog00.setVisibility(View.VISIBLE);
            rel_dialog03.setVisibility(View.GONE);
            rel_dialog03_1.setVisibility(View.GONE);
            rel_dialog04.setVisibility(View.GONE);
            rel_dialog05.setVisibility(View.GONE);
            la_jine.setVisibility(View.VISIBLE);

            tv_jiedanshijian.setVisibility(View.VISIBLE);
            tv_jiedan.setVisibility(View.VISIBLE);
            tv_jiedanshijian.setText(dataBean.getCreate_time());

            holder.setText(R.id.tv_zhuti, "订单编号");
            holder.setText(R.id.tv_renwuzhu, dataBean.getTitle());
            holder.setText(R.id.tv_renwu, dataBean.getOrderno());
            holder.setText(R.id.tv_zhuangtai, "待完成");

            // trim().trim() gives the same result as a single trim, so matching works the same way
            // as in the other statuses.
            if (dataBean.getWork_type_text().trim().trim().equals("普通任务")) {
                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.VISIBLE);
                rl_zhondian.setVisibility(View.VISIBLE);
                la_touxiang.setVisibility(View.GONE);
                rl_renwushijian.setVisibility(View.VISIBLE);
                confirm_alarm00.setVisibility(View.VISIBLE);
            } else if (dataBean.getWork_type_text().trim().trim().equals("多人任务")) {
                rl_shouzhi.setVisibility(View.VISIBLE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.VISIBLE);
                la_touxiang.setVisibility(View.GONE);
                rl_renwushijian.setVisibility(View.VISIBLE);
                confirm_alarm00.setVisibility(View.VISIBLE);
                // A three-way label. pay_to_type "1" gives "支付"; otherwise pay_status decides,
                // with "1" giving "未缴纳" and anything else "缴纳". For example, pay_to_type "2" with
                // pay_status "0" shows "缴纳".
                if (dataBean.getPay_to_type().equals("1")) {
                    holder.setText(R.id.tv_zhifu, "支付");
                } else {
                    if (dataBean.getPay_status().equals("1")) {
                        holder.setText(R.id.tv_zhifu, "未缴纳");
                    } else {
                        holder.setText(R.id.tv_zhifu, "缴纳");
                    }
                }
                holder.setText(R.id.tv_zhongdian, dataBean.getWork_start_addr());
            } else if (dataBean.getWork_type_text().trim().trim().equals("技能帮助")) {
                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.VISIBLE);
                la_touxiang.setVisibility(View.GONE);
                confirm_alarm00.setVisibility(View.VISIBLE);
                rl_renwushijian.setVisibility(View.VISIBLE);
            } else if (dataBean.getWork_type_text().trim().trim().equals("小时工")) {

                // order_type "2" hides the subject and time rows and shows the avatar block
                // la_touxiang. Any other value hides la_touxiang, shows the subject and time rows,
                // and relabels tv_301.
                if (dataBean.getOrder_type().equals("2")) {
                    la_touxiang.setVisibility(View.VISIBLE);
                    rl_zhuti.setVisibility(View.GONE);
                    rl_renwushijian.setVisibility(View.GONE);
                } else {
                    la_touxiang.setVisibility(View.GONE);
                    rl_zhuti.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_301, "任务地点");
                    rl_renwushijian.setVisibility(View.VISIBLE);
                }

                rl_shouzhi.setVisibility(View.GONE);
                confirm_alarm00.setVisibility(View.VISIBLE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_shijian, dataBean.getWork_starttime());
                holder.setText(R.id.tv_shijian2, dataBean.getWork_endtime());
                holder.setText(R.id.tv_zhongdian, dataBean.getWork_start_addr());
            }

            // In this status the confirm button maps to kaishi and the cancel button to quxiao;
            // both report the bound position.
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

            holder.setOnClickListener(R.id.tv_bohao2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.call(mContext, "tel:" + dataBean.getPub_user_info().getMobile());
                }
            });

            // The phone and chat buttons here use the ids tv_bohao2 and tv_zixun2, separate from
            // the status "1" ids, so each panel wires its own copies.
            holder.setOnClickListener(R.id.tv_zixun2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiaoListener.zixun(position);
                }
            });
        } else if (Const.getZhuangtai().equals("3")) {//进行中
            // Status "3": rel_dialog03 is the action panel. confirm_alarmzhuijia03 starts hidden,
            // and only "技能帮助" and "高额悬赏" make it visible.
            rl_zhuti.setVisibility(View.VISIBLE);
            rel_dialog.setVisibility(View.GONE);
            la_putong.setVisibility(View.VISIBLE);
            la_gaoe.setVisibility(View.GONE);
            rel_dialog00.setVisibility(View.GONE);
            rel_dialog03.setVisibility(View.VISIBLE);
            rel_dialog03_1.setVisibility(View.GONE);
            confirm_alarmzhuijia03.setVisibility(View.GONE);
            rel_dialog04.setVisibility(View.GONE);
            rel_dialog05.setVisibility(View.GONE);
            la_jine.setVisibility(View.VISIBLE);
            tv_jiedanshijian.setVisibility(View.VISIBLE);
            tv_jiedan.setVisibility(View.VISIBLE);
            tv_jiedanshijian.setText(dataBean.getCreate_time());
            holder.setText(R.id.tv_zhuti, "订单编号");
            holder.setText(R.id.tv_renwuzhu, dataBean.getTitle());

            // Registered for every type in this status, before the type branch runs.
            holder.setOnClickListener(R.id.tv_bohao1_putong, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.call(mContext, "tel:" + dataBean.getPub_user_info().getMobile());
                }
            });

            holder.setText(R.id.tv_renwu, dataBean.getOrderno());
            holder.setText(R.id.tv_zhuangtai, "进行中");
            // Shown by default for this status. The "高额悬赏" variant hides it again below, and
            // "技能帮助" sets it visible a second time.
            confirm_alarm03.setVisibility(View.VISIBLE);
            if (dataBean.getWork_type_text().trim().trim().equals("普通任务")) {
                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.VISIBLE);
                rl_zhondian.setVisibility(View.VISIBLE);
                la_touxiang.setVisibility(View.GONE);
                confirm_alarm00.setVisibility(View.VISIBLE);
            } else if (dataBean.getWork_type_text().trim().trim().equals("多人任务")) {
                rl_shouzhi.setVisibility(View.VISIBLE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.VISIBLE);
                la_touxiang.setVisibility(View.GONE);
                confirm_alarm00.setVisibility(View.VISIBLE);
                if (dataBean.getPay_to_type().equals("1")) {
                    holder.setText(R.id.tv_zhifu, "支付");
                } else {
                    holder.setText(R.id.tv_zhifu, "收款");
                }
                holder.setText(R.id.tv_zhongdian, dataBean.getWork_start_addr());
            } else if (dataBean.getWork_type_text().trim().trim().equals("技能帮助")) {
                confirm_alarm00.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.VISIBLE);
                confirm_alarmzhuijia03.setVisibility(View.VISIBLE);
                la_touxiang.setVisibility(View.GONE);
                confirm_alarm03.setVisibility(View.VISIBLE);
            } else if (dataBean.getWork_type_text().toString().trim().equals("高额悬赏")) {
                // High-reward variant: la_gaoe replaces la_putong and rel_dialog03_1 replaces
                // rel_dialog03. Its own fields (tv_leixing1, iv_logo, tv_nicheng1, tv_renwuzhu1)
                // are filled from the same bean as the normal layout.
                confirm_alarm00.setVisibility(View.GONE);

                la_putong.setVisibility(View.GONE);
                la_gaoe.setVisibility(View.VISIBLE);

                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                confirm_alarmzhuijia03.setVisibility(View.VISIBLE);
                la_touxiang.setVisibility(View.GONE);
                confirm_alarm03.setVisibility(View.GONE);
                rel_dialog03.setVisibility(View.GONE);
                rel_dialog03_1.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_leixing1, dataBean.getWork_type_text());
                Glide.with(mContext).load(dataBean.getPub_user_info().getPhoto()).centerCrop().error(R.drawable.touxiang).into(iv_logo);
                holder.setText(R.id.tv_nicheng1, dataBean.getPub_user_info().getReal_name());
                holder.setText(R.id.tv_renwuzhu1, dataBean.getTitle());
                // Only the first picture is shown. The null and size checks keep get(0) from
                // running on a missing or empty list; in that case tv_tupian stays empty.
                Glide.clear(tv_tupian);
                if (dataBean.getPics() != null && dataBean.getPics().size() > 0) {
                    Glide.with(mContext).load(dataBean.getPics().get(0).toString()).centerCrop().error(R.mipmap.da_tu).into(tv_tupian);
                }
                // The counters are appended directly. A browse_num of 30 gives "浏览量 30", with a
                // space, and a single_num of 5 gives "追踪量5", without one.
                holder.setText(R.id.tv_liulan, "浏览量 " + dataBean.getBrowse_num());
                holder.setText(R.id.tv_zhuizong, "追踪量" + dataBean.getSingle_num());
                // Wired only for this type, to quxiao, tiwen and tijiao respectively.
                holder.setOnClickListener(R.id.cancel_alarm03_1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quxiaoListener.quxiao(position);
                    }
                });
                holder.setOnClickListener(R.id.confirm_tiwen, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quxiaoListener.tiwen(position);
                    }
                });
                holder.setOnClickListener(R.id.confirm_alarm03_1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quxiaoListener.tijiao(position);
                    }
                });

            } else if (dataBean.getWork_type_text().trim().equals("小时工")) {

                // The same order_type "2" switch as in status "2": the avatar block replaces the
                // subject and time rows.
                if (dataBean.getOrder_type().equals("2")) {
                    la_touxiang.setVisibility(View.VISIBLE);
                    rl_zhuti.setVisibility(View.GONE);
                    rl_renwushijian.setVisibility(View.GONE);
                } else {
                    rl_renwushijian.setVisibility(View.VISIBLE);
                    la_touxiang.setVisibility(View.GONE);
                    rl_zhuti.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_301, "任务地点");
                }


                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_shijian, dataBean.getWork_starttime());
                holder.setText(R.id.tv_shijian2, dataBean.getWork_endtime());
                holder.setText(R.id.tv_zhongdian, dataBean.getWork_start_addr());
            }


            // These three handlers are set for every type in status "3": cancel_alarm03 maps to
            // jieshu, confirm_alarmzhuijia03 to zhuijia and confirm_alarm03 to wancheng, whether
            // or not the button is visible for this type.
            holder.setOnClickListener(R.id.cancel_alarm03, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiaoListener.jieshu(position);
                }
            });
            holder.setOnClickListener(R.id.confirm_alarmzhuijia03, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiaoListener.zhuijia(position);
                }
            });
            holder.setOnClickListener(R.id.confirm_alarm03, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiaoListener.wancheng(position);
                }
            });
        } else if (Const.getZhuangtai().equals("4")) {//待评价

            // Status "4": rel_dialog04 holds the evaluate and complaint buttons. tv_jiedan's label
            // becomes "结束时间", while its value is still the creation time.
            rl_zhuti.setVisibility(View.VISIBLE);
            rel_dialog.setVisibility(View.GONE);
            rel_dialog00.setVisibility(View.GONE);
            la_putong.setVisibility(View.VISIBLE);
            la_gaoe.setVisibility(View.GONE);
            rel_dialog03.setVisibility(View.GONE);
            rel_dialog03_1.setVisibility(View.GONE);
            rel_dialog04.setVisibility(View.VISIBLE);
            rel_dialog05.setVisibility(View.GONE);
            la_jine.setVisibility(View.VISIBLE);

            tv_jiedanshijian.setVisibility(View.VISIBLE);
            tv_jiedan.setVisibility(View.VISIBLE);
            tv_jiedanshijian.setText(dataBean.getCreate_time());
            holder.setText(R.id.tv_zhuti, "订单编号");
            tv_jiedan.setText("结束时间");
            holder.setText(R.id.tv_renwuzhu, dataBean.getTitle());
            holder.setText(R.id.tv_renwu, dataBean.getOrderno());
            holder.setText(R.id.tv_zhuangtai, "待评价");
            confirm_alarm03.setVisibility(View.VISIBLE);
            if (dataBean.getWork_type_text().trim().trim().equals("普通任务")) {
                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.VISIBLE);
                rl_zhondian.setVisibility(View.VISIBLE);
                la_touxiang.setVisibility(View.GONE);
                confirm_alarm00.setVisibility(View.VISIBLE);
            } else if (dataBean.getWork_type_text().trim().trim().equals("多人任务")) {
                rl_shouzhi.setVisibility(View.VISIBLE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.VISIBLE);
                la_touxiang.setVisibility(View.GONE);
                confirm_alarm00.setVisibility(View.VISIBLE);
                if (dataBean.getPay_to_type().equals("1")) {
                    holder.setText(R.id.tv_zhifu, "支付");
                } else {
                    holder.setText(R.id.tv_zhifu, "收款");
                }
                holder.setText(R.id.tv_zhongdian, dataBean.getWork_start_addr());
            } else if (dataBean.getWork_type_text().trim().equals("技能帮助")) {
                confirm_alarm00.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.VISIBLE);
                la_touxiang.setVisibility(View.GONE);
                confirm_alarm03.setVisibility(View.GONE);
                holder.setText(R.id.tv_zhongdian, dataBean.getWork_start_addr());
            } else if (dataBean.getWork_type_text().trim().equals("高额悬赏")) {
                // Same high-reward content as in status "3", but rel_dialog03_1 stays hidden here,
                // which leaves rel_dialog04 as the action panel.
                confirm_alarm00.setVisibility(View.GONE);

                la_gaoe.setVisibility(View.VISIBLE);
                la_putong.setVisibility(View.GONE);

                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                confirm_alarm03.setVisibility(View.GONE);
                rel_dialog03.setVisibility(View.GONE);
                rel_dialog03_1.setVisibility(View.GONE);
                holder.setText(R.id.tv_leixing1, dataBean.getWork_type_text());
                Glide.with(mContext).load(dataBean.getPub_user_info().getPhoto()).centerCrop().error(R.drawable.touxiang).into(iv_logo);
                holder.setText(R.id.tv_nicheng1, dataBean.getPub_user_info().getReal_name());
                holder.setText(R.id.tv_renwuzhu1, dataBean.getTitle());
                // Cancels any earlier picture request on this recycled view, so a row without
                // pictures does not show another item's image.
                Glide.clear(tv_tupian);
                if (dataBean.getPics() != null && dataBean.getPics().size() > 0) {
                    Glide.with(mContext).load(dataBean.getPics().get(0).toString()).centerCrop().error(R.mipmap.da_tu).into(tv_tupian);
                }
                holder.setText(R.id.tv_liulan, "浏览量 " + dataBean.getBrowse_num());
                holder.setText(R.id.tv_zhuizong, "追踪量" + dataBean.getSingle_num());
                holder.setOnClickListener(R.id.cancel_alarm03_1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quxiaoListener.quxiao(position);
                    }
                });
                holder.setOnClickListener(R.id.confirm_tiwen, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quxiaoListener.tiwen(position);
                    }
                });
                holder.setOnClickListener(R.id.confirm_alarm03_1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quxiaoListener.tijiao(position);
                    }
                });
            } else if (dataBean.getWork_type_text().trim().trim().equals("小时工")) {
                // When order_type is not "2", this sets rl_zhuti visible, but the unconditional
                // GONE that follows runs last. The subject row therefore ends hidden for every
                // hourly row in this status. The else branch still leaves the time row shown and
                // tv_301 relabelled.
                if (dataBean.getOrder_type().equals("2")) {
                    la_touxiang.setVisibility(View.VISIBLE);
                    rl_renwushijian.setVisibility(View.GONE);
                } else {
                    la_touxiang.setVisibility(View.GONE);
                    rl_renwushijian.setVisibility(View.VISIBLE);
                    rl_zhuti.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_301, "任务地点");
                }

                rl_zhuti.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.VISIBLE);

                holder.setText(R.id.tv_shijian, dataBean.getWork_starttime());
                holder.setText(R.id.tv_shijian2, dataBean.getWork_endtime());
                holder.setText(R.id.tv_zhongdian, dataBean.getWork_start_addr());
            }


            // Opens EvaluateActivity with the whole bean under "data" and the marker "laizi" =
            // "4". Passing the bean as an extra compiles only because DataBean is Serializable or
            // Parcelable.
            holder.setOnClickListener(R.id.pingjia_alarm04, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EvaluateActivity.class);
                    intent.putExtra("data", dataBean);
                    intent.putExtra("laizi", "4");
                    mContext.startActivity(intent);
                }
            });
            // The complaint screen gets the order id as a String, because the + "" concatenation
            // converts whatever getOrderid returns. It also gets the same "laizi" marker and the
            // bean.
            holder.setOnClickListener(R.id.tousu_alarm04, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TouSuDanActivity.class);
                    intent.putExtra("orderid", dataBean.getOrderid() + "");
                    intent.putExtra("laizi", "4");
                    intent.putExtra("data", dataBean);
                    mContext.startActivity(intent);
                }
            });

        } else if (Const.getZhuangtai().equals("5")) {//已完成
            // Status "5": rel_dialog05 is the only action panel shown, and this branch registers
            // no click handlers. Unlike statuses "1" to "4", it does not touch tv_jiedan or
            // tv_jiedanshijian.
            rl_zhuti.setVisibility(View.VISIBLE);
            rel_dialog.setVisibility(View.GONE);
            rel_dialog00.setVisibility(View.GONE);
            rel_dialog03.setVisibility(View.GONE);
            rel_dialog03_1.setVisibility(View.GONE);
            rel_dialog04.setVisibility(View.GONE);
            rel_dialog05.setVisibility(View.VISIBLE);
            la_putong.setVisibility(View.VISIBLE);
            la_gaoe.setVisibility(View.GONE);
            la_jine.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_zhuti, "订单编号");
            holder.setText(R.id.tv_renwuzhu, dataBean.getTitle());
            holder.setText(R.id.tv_renwu, dataBean.getOrderno());
            holder.setText(R.id.tv_zhuangtai, "已完成");
            confirm_alarm03.setVisibility(View.VISIBLE);
            // In this status "普通任务" hides both address rows, and "技能帮助" below hides rl_zhondian
            // too, unlike the earlier statuses.
            if (dataBean.getWork_type_text().trim().trim().equals("普通任务")) {
                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                confirm_alarm00.setVisibility(View.VISIBLE);
            } else if (dataBean.getWork_type_text().trim().trim().equals("多人任务")) {
                rl_shouzhi.setVisibility(View.VISIBLE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                confirm_alarm00.setVisibility(View.VISIBLE);
                if (dataBean.getPay_to_type().equals("1")) {
                    holder.setText(R.id.tv_zhifu, "支付");
                } else {
                    holder.setText(R.id.tv_zhifu, "收款");
                }
                holder.setText(R.id.tv_zhongdian, dataBean.getWork_start_addr());
            } else if (dataBean.getWork_type_text().trim().trim().equals("技能帮助")) {
                confirm_alarm00.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                confirm_alarm03.setVisibility(View.GONE);
            } else if (dataBean.getWork_type_text().trim().equals("高额悬赏")) {
                // High-reward content is filled as in statuses "3" and "4", but no handlers are
                // attached in this status.
                confirm_alarm00.setVisibility(View.GONE);
                la_putong.setVisibility(View.GONE);
                la_gaoe.setVisibility(View.VISIBLE);

                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                confirm_alarm03.setVisibility(View.GONE);
                rel_dialog03.setVisibility(View.GONE);
                rel_dialog03_1.setVisibility(View.GONE);
                holder.setText(R.id.tv_leixing1, dataBean.getWork_type_text());
                Glide.with(mContext).load(dataBean.getPub_user_info().getPhoto()).centerCrop().error(R.drawable.touxiang).into(iv_logo);
                holder.setText(R.id.tv_nicheng1, dataBean.getPub_user_info().getReal_name());
                holder.setText(R.id.tv_renwuzhu1, dataBean.getTitle());
                // Clears any pending or shown picture from an earlier bind before the optional
                // first-picture load.
                Glide.clear(tv_tupian);
                if (dataBean.getPics() != null && dataBean.getPics().size() > 0) {
                    Glide.with(mContext).load(dataBean.getPics().get(0).toString()).centerCrop().error(R.mipmap.da_tu).into(tv_tupian);
                }
                holder.setText(R.id.tv_liulan, "浏览量 " + dataBean.getBrowse_num());
                holder.setText(R.id.tv_zhuizong, "追踪量" + dataBean.getSingle_num());
            } else if (dataBean.getWork_type_text().trim().equals("小时工")) {
                if (dataBean.getOrder_type().equals("2")) {
                    la_touxiang.setVisibility(View.VISIBLE);
                    rl_renwushijian.setVisibility(View.GONE);
                } else {
                    la_touxiang.setVisibility(View.GONE);
                    rl_renwushijian.setVisibility(View.VISIBLE);
                    rl_zhuti.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_301, "任务地点");
                }
                // Runs after the order_type branch, so rl_zhuti ends hidden even when the branch
                // above set it visible. For example, order_type "1" goes through VISIBLE and then
                // GONE.
                rl_zhuti.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_shijian, dataBean.getWork_starttime());
                holder.setText(R.id.tv_shijian2, dataBean.getWork_endtime());
                holder.setText(R.id.tv_zhongdian, dataBean.getWork_start_addr());
            }
        }
    }

    /**
     * Replaces any earlier listener, since only one receiver is held. It must be called before the
     * first tap, because the handlers dereference the field.
     */
    public void setClickButtonListener(onClickQuxiaoListener quxiaoListener) {
        this.quxiaoListener = quxiaoListener;
    }

    /**
     * Callbacks for row buttons. Each receives the adapter position captured when the row was
     * bound; the adapter itself does nothing else on these taps.
     */
    public interface onClickQuxiaoListener {
        /**
         * Fired by cancel_alarm_1 in status "1", cancel_alarm00 in status "2" and cancel_alarm03_1
         * on "高额悬赏" rows in statuses "3" and "4".
         */
        void quxiao(int position);

        /**
         * Fired by confirm_alarm00 in status "2".
         */
        void kaishi(int position);

        /**
         * Fired by cancel_alarm03 in status "3".
         */
        void jieshu(int position);

        /**
         * Fired by confirm_alarm03 in status "3".
         */
        void wancheng(int position);

        /**
         * Fired by confirm_alarmzhuijia03 in status "3".
         */
        void zhuijia(int position);

        /**
         * Fired by tv_zixun in status "1" and tv_zixun2 in status "2".
         */
        void zixun(int position);

        /**
         * Fired by confirm_tiwen on "高额悬赏" rows in statuses "3" and "4".
         */
        void tiwen(int position);

        /**
         * Fired by confirm_alarm03_1 on "高额悬赏" rows in statuses "3" and "4".
         */
        void tijiao(int position);
    }

}
