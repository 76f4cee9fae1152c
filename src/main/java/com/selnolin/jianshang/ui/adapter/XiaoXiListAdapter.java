/*
 * Lists messages from PingjiaListBean.DataBean, showing the title and creation time, and shows an
 * unread badge when the status is "1".
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.bean.PingjiaListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class XiaoXiListAdapter extends CommonAdapter<PingjiaListBean.DataBean> {

    public XiaoXiListAdapter(Context context, int layoutId, List<PingjiaListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext=context;
    }

    private Context mContext;

    @Override
    protected void convert(ViewHolder holder, final PingjiaListBean.DataBean dataBean, int position) {
        TextView xiaoxi = holder.getView(R.id.follow_unread_count);
        holder.setText(R.id.xiaoxi_content,dataBean.getTitle());
        // The status must be non-null, since equals is called on it; any value other than "1"
        // hides the badge, and both branches set the visibility so a recycled row never keeps a
        // stale badge.
        if(dataBean.getStatus().equals("1")){
            xiaoxi.setVisibility(View.VISIBLE);
        }else {
            xiaoxi.setVisibility(View.GONE);
        }
        holder.setText(R.id.xiaoxi_time,"发布时间"+dataBean.getCreate_time());

    }

}
