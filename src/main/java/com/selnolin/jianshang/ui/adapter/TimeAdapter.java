/*
 * Shows one booked time slot per row from YuOrderBean.Time: the day with its weekday in brackets,
 * the time text, and the price after a yuan sign.
 */
package com.selnolin.jianshang.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.bean.YuOrderBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TimeAdapter extends CommonAdapter<YuOrderBean.Time> {

    public TimeAdapter( Activity context, int layoutId, List<YuOrderBean.Time> datas) {
        super(context, layoutId, datas);
        mContext=context;
    }

     private Activity mContext;

    @Override
    protected void convert(ViewHolder holder, final YuOrderBean.Time dataBean, int position) {
        TextView tv_riqi = holder.getView(R.id.tv_riqi);
        TextView tv_shijian = holder.getView(R.id.tv_shijian);
        TextView tv_totalyuan = holder.getView(R.id.tv_totalyuan);

        // For a day value D and a week value W this produces "D(W)".
        tv_riqi.setText(dataBean.getDay()+"("+dataBean.getWeek()+")");
        tv_shijian.setText(dataBean.getTime());
        // The price is shown as returned, after "￥", with no number formatting.
        tv_totalyuan.setText("￥" + dataBean.getPrices());




    }

}
