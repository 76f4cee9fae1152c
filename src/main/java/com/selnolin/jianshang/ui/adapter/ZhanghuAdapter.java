/*
 * Binds account entries into the rows of a CommonAdapter, which calls convert once per row. Each
 * row shows the description, the creation time and a signed, colored amount, and it shows a
 * balance line only for some payment types.
 */
package com.selnolin.jianshang.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.bean.ZhanghuListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ZhanghuAdapter extends CommonAdapter<ZhanghuListBean.DataBean> {
    private Activity mContext;

    public ZhanghuAdapter(Activity context, int layoutId, List<ZhanghuListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, ZhanghuListBean.DataBean dataBean, final int position) {

        TextView tv_item_name = (TextView) holder.getView(R.id.tv_item_name);
        TextView tv_distance = (TextView) holder.getView(R.id.tv_distance);

        tv_item_name.setText(dataBean.getDescribe());
        holder.setText(R.id.tv_item_shijian, dataBean.getCreate_time());
        // An opt_type of "2" or "5" is shown as an outflow in green with a minus sign, so an
        // amount of 30 gives "-￥30元". Any other value shows as an inflow with a plus sign.
        // opt_type must be non-null here.
        if (dataBean.getOpt_type().equals("2")||dataBean.getOpt_type().equals("5")) {
            tv_distance.setTextColor(mContext.getResources().getColor(R.color.limegreen));
            tv_distance.setText("-￥" + dataBean.getAmount() + "元");
        } else {
            tv_distance.setTextColor(mContext.getResources().getColor(R.color.jinecolor));
            tv_distance.setText("+￥" + dataBean.getAmount() + "元");
        }

        // Both branches set the visibility because row holders are reused. A pay_type containing
        // either string hides the balance line, and any other pay_type shows it.
        if (dataBean.getPay_type().contains("支付宝") || dataBean.getPay_type().contains("微信")) {
            holder.getView(R.id.tv_item_yue).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_item_yue).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_item_yue, "账户余额 ￥" + dataBean.getBalance() + "元");
        }

    }
}
