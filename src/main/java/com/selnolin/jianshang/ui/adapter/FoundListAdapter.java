/*
 * Binds found-task entries into RecyclerView rows: the poster's name, an avatar loaded with Glide
 * and the task's text fields. The task type text then decides which of the deposit, address,
 * amount and distance blocks are visible. The visibility of every block is reset on each bind
 * before the type is checked, so rows that are reused never keep another entry's layout.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.ui.bean.FoundBean;
import com.selnolin.jianshang.ui.view.AvatarImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FoundListAdapter extends CommonAdapter<FoundBean.DataBean> {
    private Context mContext;
    public FoundListAdapter(Context context, int layoutId, List<FoundBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, FoundBean.DataBean dataBean, int position) {

        LinearLayout la_dizhi = holder.getView(R.id.la_dizhi);
        TextView tv_yanjin = holder.getView(R.id.tv_yanjin);
        TextView tv_distance1 = holder.getView(R.id.tv_distance1);
        RelativeLayout rl_jine = holder.getView(R.id.rl_jine);
        holder.setText(R.id.item_name, dataBean.getReal_name());

        AvatarImageView imageView = holder.getView(R.id.item_logo);
        // Glide crops the photo to fill the avatar view, and if the load fails it shows drawable d
        // instead.
        Glide.with(mContext).load(dataBean.getPhoto()).centerCrop().error(R.drawable.d).into(imageView);

        // These defaults are needed because rows are recycled. Without them, a row first bound to
        // a "高额悬赏" task would keep its address block hidden when it is reused for an ordinary
        // task.
        tv_distance1.setVisibility(View.GONE);
        tv_yanjin.setVisibility(View.GONE);
        la_dizhi.setVisibility(View.VISIBLE);
        rl_jine.setVisibility(View.VISIBLE);
        // 判断任务类型
        if (dataBean.getWork_type_text().equals("高额悬赏")){
            la_dizhi.setVisibility(View.GONE);
            tv_yanjin.setVisibility(View.VISIBLE);
            tv_yanjin.setText("押金金额￥"+dataBean.getDeposit()+"元");
        }else if (dataBean.getWork_type_text().equals("技能帮助")){
            rl_jine.setVisibility(View.GONE);
            tv_distance1.setVisibility(View.VISIBLE);
            tv_distance1.setText(dataBean.getDistance_text());
        }

        holder.setText(R.id.tv_renwu, dataBean.getWork_type_text());
        holder.setText(R.id.tv_danjia, "￥" + dataBean.getPrice_text());
        holder.setText(R.id.tv_zhuti, dataBean.getTitle());
        holder.setText(R.id.tv_content, dataBean.getContent());
        holder.setText(R.id.tv_dizhi, dataBean.getWork_start_addr());
        holder.setText(R.id.tv_distance, dataBean.getDistance_text());
    }


}
