/*
 * Fills each row of a search result list from a SearchHotBean.DataBean: text fields for name,
 * distance, merchant, price and credit, an avatar loaded through Glide, a nested grid of tags, and
 * a booking button. Tapping the button opens YuyueActivity with the row's id as a string extra
 * named "data".
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.ui.activity.YuyueActivity;
import com.selnolin.jianshang.ui.bean.SearchHotBean;
import com.selnolin.jianshang.ui.utils.MyLog;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SearchAyiAdapter extends CommonAdapter<SearchHotBean.DataBean> {

    public SearchAyiAdapter(Context context, int layoutId, List<SearchHotBean.DataBean> datas) {
        super(context, layoutId, datas);
        // Kept in a field because Glide, the tag grid adapter and the click handler all need the
        // context after construction.
        mContext=context;
    }

private Context mContext;


    @Override
    protected void convert(ViewHolder holder, SearchHotBean.DataBean data, int position) {

        holder.setText(R.id.tv_nicheng, data.getReal_name());
        holder.setText(R.id.tv_distance, data.getDistance());
        holder.setText(R.id.tv_gongsi,data.getMerchant());
        holder.setText(R.id.tv_danjia,data.getService_price());
        holder.setText(R.id.tv_xinyong,"信用 " + data.getCredit_num());

        AvatarImageView picha=holder.getView(R.id.iv_touxiang);
        Glide.with(mContext)              //配置上下文
                .load(data.getPhoto())      //设置图片路径
                .centerCrop()
                .error(R.mipmap.da_tu)
                .into(picha);

        NoScrollGridView noScrollgridview=holder.getView(R.id.gridView);
        // A new GridTagAdapter is built on every bind, so a recycled row never keeps the previous
        // item's tags.
        GridTagAdapter gridTagAdapter=new GridTagAdapter(mContext,data.getTag());
        noScrollgridview.setAdapter(gridTagAdapter);
        holder.getView(R.id.bt_yuyue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, YuyueActivity.class);
                // The id is turned into a String with "" + before it is stored, so the receiving
                // activity has to read it as a string extra.
                intent.putExtra("data", ""+data.getId());
                MyLog.e("tagid", ""+data.getId());
                mContext.startActivity(intent);

            }
        });




    }

}
