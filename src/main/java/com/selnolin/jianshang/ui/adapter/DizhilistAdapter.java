/*
 * Binds address entries into RecyclerView rows through the CommonAdapter base. Each row shows the
 * entry's address and its creation time. A tap on the row's tv_quxiao view goes to the
 * onClickQuxiaoListener stored by setClickButtonListener, so that listener has to be set before
 * the first tap, because the click handler calls it directly.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.bean.DizhiListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DizhilistAdapter extends CommonAdapter<DizhiListBean.DataBean> {
    private Context mContext;
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

    //是否可以被选择
    private boolean mIsSelectable = false;
    private onClickQuxiaoListener quxiaoListener;
    public DizhilistAdapter(Context context, int layoutId, List<DizhiListBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final DizhiListBean.DataBean dataBean, final int position) {


        // This binding runs again whenever a row is reused, so the click handler is replaced each
        // time and always carries the position of the entry now shown.
        final TextView tv_quxiao = holder.getView(R.id.tv_quxiao);
        holder.setText(R.id.xiaoxi_content, dataBean.getAddress());
        holder.setText(R.id.tv_shijian,"发布时间"+dataBean.getCreate_time());
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quxiaoListener.quxiao(position);
            }
        });
    }
    /**
     * This stores a single listener, and a later call replaces the earlier one.
     */
    public void setClickButtonListener(onClickQuxiaoListener quxiaoListener)
    {
        this.quxiaoListener=quxiaoListener;
    }


    /**
     * This is the callback for the cancel view, and it receives the adapter position of the tapped
     * row.
     */
    public interface onClickQuxiaoListener
    {
        void quxiao(int position);
    }
}
