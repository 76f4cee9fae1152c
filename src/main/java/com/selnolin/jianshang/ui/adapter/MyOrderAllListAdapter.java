/*
 * Binds one order record to a row of the order list. It first fills the fields every row shares,
 * then picks a layout from the order status and the work type text. Status "8" takes the completed
 * layout and any other status takes the cancelled one. Within each, the trimmed work type label
 * decides which of the rl_shouzhi, rl_qidian, rl_zhondian and la_touxiang rows appear, and whether
 * the la_putong or la_gaoe panel is used. Row views are recycled, so a visibility set for one
 * order stays on the view until a later bind sets it again.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.ui.bean.MyOrderBean;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Keeps the context only for Glide loads. The base CommonAdapter holds the list and inflates
 * layoutId for each row.
 */
public class MyOrderAllListAdapter extends CommonAdapter<MyOrderBean.DataBean> {
    private Context mContext;


    public MyOrderAllListAdapter(Context mContext, int layoutId, List<MyOrderBean.DataBean> datas) {
        super(mContext, layoutId, datas);

        this.mContext = mContext;
    }

    /**
     * Called by the base adapter each time a row is bound. holder.getView and holder.setText look
     * up child views by id inside this row's layout.
     */
    @Override
    protected void convert(ViewHolder holder, MyOrderBean.DataBean dataBean, int position) {

        // These header fields are set before any branching, so they are filled for every status
        // and work type.
        holder.setText(R.id.tv_leixing, dataBean.getWork_type_text());
        holder.setText(R.id.tv_shijian1, dataBean.getWork_starttime());

        RelativeLayout la_touxiang = (RelativeLayout) holder.getView(R.id.la_touxiang);
        LinearLayout la_gaoe = (LinearLayout) holder.getView(R.id.la_gaoe);
        LinearLayout la_putong = (LinearLayout) holder.getView(R.id.la_putong);
        RelativeLayout rl_shouzhi = (RelativeLayout) holder.getView(R.id.rl_shouzhi);
        RelativeLayout rl_qidian = (RelativeLayout) holder.getView(R.id.rl_qidian);
        RelativeLayout rl_zhuti = (RelativeLayout) holder.getView(R.id.rl_zhuti);
        RelativeLayout rl_zhondian = (RelativeLayout) holder.getView(R.id.rl_zhondian);
        RelativeLayout rel_dialog06 = (RelativeLayout) holder.getView(R.id.rel_dialog06);
        TextView tv_jiedan = (TextView) holder.getView(R.id.tv_jiedan);
        TextView tv_jiedanshijian = (TextView) holder.getView(R.id.tv_jiedanshijian);
        RelativeLayout la_jine = (RelativeLayout) holder.getView(R.id.la_jine);

        ImageView item_wodeimage = (ImageView) holder.getView(R.id.item_wodeimage);
        // Loads the publisher's photo into the normal panel's avatar, showing touxiang2_2x if the
        // load fails. Every record is expected to carry pub_user_info, because it is dereferenced
        // with no check.
        Glide.with(mContext).load(dataBean.getPub_user_info().getPhoto()).centerCrop().error(R.mipmap.touxiang2_2x).into(item_wodeimage);
        AvatarImageView iv_logo = (AvatarImageView) holder.getView(R.id.item_wodeimage1);
        ImageView tv_tupian = (ImageView) holder.getView(R.id.tv_tupian);

        holder.setText(R.id.tv_nicheng, dataBean.getPub_user_info().getReal_name());
        tv_jiedanshijian.setText(dataBean.getCreate_time());
        holder.setText(R.id.tv_renwuzhu, dataBean.getTitle());
        // Wraps the price in the currency sign and unit, so a total_price of 25 shows as "￥25元".
        holder.setText(R.id.tv_jine, "￥" + dataBean.getTotal_price() + "元");


        // Order status "8" is shown as completed; any other status as cancelled
        if (dataBean.getOrder_status().equals("8")) {
            holder.setText(R.id.tv_zhuangtai, "已完成");
            // Completed rows hide rel_dialog06 because the cancelled branch shows it. Setting it
            // here stops a recycled cancelled row from carrying the dialog over.
            rel_dialog06.setVisibility(View.GONE);
            holder.setText(R.id.zailai_alarm06, "已完成");
            // Made visible again because the "小时工" branch hides rl_zhuti, and a recycled row may
            // still have it hidden.
            rl_zhuti.setVisibility(View.VISIBLE);
            // Resets the default panel pair, because the "高额悬赏" branch swaps la_putong and
            // la_gaoe.
            la_putong.setVisibility(View.VISIBLE);
            la_gaoe.setVisibility(View.GONE);
            la_jine.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_zhuti, "订单编号");

            holder.setText(R.id.tv_renwuzhu, dataBean.getTitle());
            // Below the tv_zhuti label, tv_renwu holds the order number.
            holder.setText(R.id.tv_renwu, dataBean.getOrderno());
            holder.setText(R.id.tv_zhuangtai, "已完成");

            // The label is trimmed before comparing, so stray spaces around the server's work type
            // text still match.
            if (dataBean.getWork_type_text().trim().trim().equals("普通任务")) {
                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
            } else if (dataBean.getWork_type_text().trim().trim().equals("多人任务")) {

                rl_shouzhi.setVisibility(View.VISIBLE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                // A pay_to_type of "1" labels the row "支付". Any other value, including an empty
                // one, labels it "收款".
                if (dataBean.getPay_to_type().equals("1")) {
                    holder.setText(R.id.tv_zhifu, "支付");
                } else {
                    holder.setText(R.id.tv_zhifu, "收款");
                }

                holder.setText(R.id.tv_zhongdian, dataBean.getWork_start_addr());

            } else if (dataBean.getWork_type_text().trim().trim().equals("技能帮助")) {

                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
            } else if (dataBean.getWork_type_text().trim().equals("高额悬赏")) {

                // High-bounty orders swap to the la_gaoe panel. Its fields use the ids ending in
                // "1", so the texts already set in la_putong stay but are hidden.
                la_putong.setVisibility(View.GONE);
                la_gaoe.setVisibility(View.VISIBLE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                // The la_gaoe panel has its own avatar view, which falls back to a different
                // placeholder on failure.
                Glide.with(mContext).load(dataBean.getPub_user_info().getPhoto()).centerCrop().error(R.drawable.touxiang).into(iv_logo);
                holder.setText(R.id.tv_nicheng1, dataBean.getPub_user_info().getReal_name());
                holder.setText(R.id.tv_renwuzhu1, dataBean.getTitle());
                holder.setText(R.id.tv_leixing1, dataBean.getWork_type_text());

                // Only the first picture is shown. A null or empty list leaves tv_tupian
                // empty, not showing the picture of the row bound before.
                Glide.clear(tv_tupian);
                if (dataBean.getPics() != null) {
                    if (dataBean.getPics().size() > 0)
                        Glide.with(mContext).load(dataBean.getPics().get(0).toString()).centerCrop().error(R.mipmap.da_tu).into(tv_tupian);
                }
                // Counts are joined straight onto the labels, so a browse_num of 12 shows "浏览量
                // 12".
                holder.setText(R.id.tv_liulan, "浏览量 " + dataBean.getBrowse_num());
                holder.setText(R.id.tv_zhuizong, "追踪量" + dataBean.getSingle_num());


            } else if (dataBean.getWork_type_text().trim().equals("小时工")) {
                // Only an order_type of "2" shows the la_touxiang avatar block. Every other value
                // hides it.
                if (dataBean.getOrder_type().equals("2")) {
                    la_touxiang.setVisibility(View.VISIBLE);
                } else
                    la_touxiang.setVisibility(View.GONE);
                // Hourly work drops the rl_zhuti row. This is why each status branch sets rl_zhuti
                // visible again before reaching the type checks.
                rl_zhuti.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.VISIBLE);
                // Start and end times go into tv_shijian and tv_shijian2, and the start address
                // goes into tv_zhongdian inside the visible rl_zhondian row.
                holder.setText(R.id.tv_shijian, dataBean.getWork_starttime());
                holder.setText(R.id.tv_shijian2, dataBean.getWork_endtime());

                holder.setText(R.id.tv_zhongdian, dataBean.getWork_start_addr());


            }
        } else {
            // Cancelled rows show rel_dialog06, which the completed branch hides.
            rel_dialog06.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_zhuangtai, "已取消");
            rl_zhuti.setVisibility(View.VISIBLE);
            holder.setText(R.id.zailai_alarm06, "已取消");
            la_putong.setVisibility(View.VISIBLE);
            la_gaoe.setVisibility(View.GONE);
            la_jine.setVisibility(View.VISIBLE);
            // Both views are forced visible so that a recycled row cannot leave them hidden.
            // tv_jiedan is relabelled "结束时间", with create_time as its value.
            tv_jiedanshijian.setVisibility(View.VISIBLE);
            tv_jiedan.setVisibility(View.VISIBLE);
            tv_jiedanshijian.setText(dataBean.getCreate_time());
            holder.setText(R.id.tv_zhuti, "订单编号");
            tv_jiedan.setText("结束时间");
            holder.setText(R.id.tv_renwuzhu, dataBean.getTitle());
            holder.setText(R.id.tv_renwu, dataBean.getOrderno());
            // Unlike completed ordinary tasks, cancelled ones show the rl_qidian and rl_zhondian
            // rows.
            if (dataBean.getWork_type_text().trim().trim().equals("普通任务")) {
                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.VISIBLE);
                rl_zhondian.setVisibility(View.VISIBLE);
                la_touxiang.setVisibility(View.GONE);
            } else if (dataBean.getWork_type_text().trim().trim().equals("多人任务")) {
                // Cancelled multi-person tasks also show rl_zhondian, which carries the start
                // address. The completed branch keeps that row hidden.
                rl_shouzhi.setVisibility(View.VISIBLE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.VISIBLE);
                la_touxiang.setVisibility(View.GONE);
                if (dataBean.getPay_to_type().equals("1")) {
                    holder.setText(R.id.tv_zhifu, "支付");
                } else {
                    holder.setText(R.id.tv_zhifu, "收款");
                }
                holder.setText(R.id.tv_zhongdian, dataBean.getWork_start_addr());

            } else if (dataBean.getWork_type_text().trim().trim().equals("技能帮助")) {
                // Cancelled skill-help orders show rl_zhondian with the start address. Completed
                // ones hide every optional row.
                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.VISIBLE);
                la_touxiang.setVisibility(View.GONE);
                holder.setText(R.id.tv_zhongdian, dataBean.getWork_start_addr());
            } else if (dataBean.getWork_type_text().trim().equals("高额悬赏")) {
                // The same panel swap and fields as the completed high-bounty case, including
                // clearing tv_tupian before the first picture loads.
                la_gaoe.setVisibility(View.VISIBLE);
                la_putong.setVisibility(View.GONE);
                rl_shouzhi.setVisibility(View.GONE);
                rl_qidian.setVisibility(View.GONE);
                rl_zhondian.setVisibility(View.GONE);
                la_touxiang.setVisibility(View.GONE);
                Glide.with(mContext).load(dataBean.getPub_user_info().getPhoto()).centerCrop().error(R.drawable.touxiang).into(iv_logo);
                holder.setText(R.id.tv_nicheng1, dataBean.getPub_user_info().getReal_name());
                holder.setText(R.id.tv_renwuzhu1, dataBean.getTitle());
                holder.setText(R.id.tv_leixing1, dataBean.getWork_type_text());
                // Only the first picture is used. Null or empty leaves the image view empty.
                Glide.clear(tv_tupian);
                if (dataBean.getPics() != null) {
                    if (dataBean.getPics().size() > 0)
                        Glide.with(mContext).load(dataBean.getPics()
                                .get(0).toString()).centerCrop().error(R.mipmap.da_tu)
                                .into(tv_tupian);
                }
                holder.setText(R.id.tv_liulan, "浏览量 " + dataBean.getBrowse_num());
                holder.setText(R.id.tv_zhuizong, "追踪量" + dataBean.getSingle_num());


            } else if (dataBean.getWork_type_text().trim().trim().equals("小时工")) {
                // Hourly work is laid out the same as in the completed branch: the avatar shows
                // only for order_type "2", rl_zhuti is hidden, and times and address fill
                // rl_zhondian.
                if (dataBean.getOrder_type().equals("2")) {
                    la_touxiang.setVisibility(View.VISIBLE);
                } else
                    la_touxiang.setVisibility(View.GONE);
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


}
