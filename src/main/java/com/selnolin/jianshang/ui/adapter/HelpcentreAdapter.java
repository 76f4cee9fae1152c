/*
 * Binds DizhiListBean entries into RecyclerView rows, and each row shows only one text line.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.bean.DizhiListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HelpcentreAdapter extends CommonAdapter<DizhiListBean.DataBean> {
    private Context mContext;
    public HelpcentreAdapter(Context context, int layoutId, List<DizhiListBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, DizhiListBean.DataBean dataBean, final int position) {
        // The fixed prefix is joined to the title, so a title of "A" is shown as "发布时间A".
        holder.setText(R.id.tv_name,"发布时间"+dataBean.getTitle());
    }
}
