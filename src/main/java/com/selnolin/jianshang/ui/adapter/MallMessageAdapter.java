/*
 * Binds message records into RecyclerView rows, filling the date and title texts and showing the
 * dot image only when the record's read value equals 1.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.bean.MallMessageBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MallMessageAdapter extends CommonAdapter<MallMessageBean.DataBean> {
    private Context mContext;

    public MallMessageAdapter(Context context, int layoutId, List<MallMessageBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final MallMessageBean.DataBean dataBean, final int position) {
        TextView title=holder.getView(R.id.mall_message_item_title);
        ImageView dian=holder.getView(R.id.mall_message_item_dian);
        holder.setText(R.id.mall_message_item_date, dataBean.getDate());
        title.setText(dataBean.getTitle());
        // Any other read value, such as 0, hides the dot. The explicit GONE is needed because a
        // recycled holder may still show the dot from an earlier row.
        if (dataBean.getRead() == 1) {
            dian.setVisibility(View.VISIBLE);
        }
        else
        {
            dian.setVisibility(View.GONE);
        }
    }
}
