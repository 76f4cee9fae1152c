/*
 * Fills each row of a people list from PeoPleListBean.DataBean through the CommonAdapter base,
 * which calls convert for each row it binds with its holder, item and position. Which status panel
 * shows depends on the global value from Const.getDingdan() together with the item's work type.
 * The quote, tag grid, credit, name, photo, company and distance are filled for every row. The
 * select, ignore and consult buttons report only the position to an onClickQuxiaoListener set
 * through setClickButtonListener, while the dial button hands a tel: URI to CommonUtil.call.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.bumptech.glide.Glide;
import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.ui.bean.PeoPleListBean;
import com.selnolin.jianshang.ui.utils.CommonUtil;
import com.selnolin.jianshang.ui.view.NoScrollGridView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LingQuJinengListAdapter extends CommonAdapter<PeoPleListBean.DataBean> {
    private Context mContext;
    /**
     * Receives the three button callbacks. It is invoked without a null check, so it must be set
     * before any row's buttons can be tapped.
     */
    private onClickQuxiaoListener quxiaoListener;

    public LingQuJinengListAdapter(Context context, int layoutId, List<PeoPleListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final PeoPleListBean.DataBean dataBean, final int position) {
        TextView tv_xuaqu = holder.getView(R.id.tv_xuaqu);
        RelativeLayout rl_biaoqian = holder.getView(R.id.rl_biaoqian);
        RelativeLayout rl_daiwancheng = holder.getView(R.id.rl_daiwancheng);
        RelativeLayout rl_queren = holder.getView(R.id.rl_queren);
        TextView tv_baojia = holder.getView(R.id.tv_baojia);
        // Const.getDingdan() is a global read on each bind, so all rows bound while it holds one
        // value follow the same branch.
        if (Const.getDingdan().equals("0") || Const.getDingdan().equals("5")) {
            rl_biaoqian.setVisibility(View.VISIBLE);
            // Only a global value of "0" combined with a work type of "5" shows rl_queren. A
            // global "5", or any other work type, shows rl_daiwancheng instead.
            if (Const.getDingdan().equals("0") && dataBean.getWork_type().equals("5")) {
                rl_queren.setVisibility(View.VISIBLE);
                rl_daiwancheng.setVisibility(View.GONE);
            } else {
                rl_queren.setVisibility(View.GONE);
                rl_daiwancheng.setVisibility(View.VISIBLE);
            }
            tv_baojia.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_baojia, "报价￥" + dataBean.getPrice());

            NoScrollGridView gridView = holder.getView(R.id.gridView);
            // The tag grid is shown only if the list is non-null and non-empty and its first tag
            // is non-empty, so a list holding just "" hides the grid. A fresh GridTagAdapter is
            // built on every bind.
            if (dataBean.getTag() != null && dataBean.getTag().size() > 0 && dataBean.getTag().get(0).length() > 0) {
                gridView.setVisibility(View.VISIBLE);
                GridTagAdapter gridTagAdapter = new GridTagAdapter(mContext, dataBean.getTag());
                gridView.setAdapter(gridTagAdapter);
            } else {
                gridView.setVisibility(View.GONE);
            }
        } else {
            // For any other global value the row matches the non-confirm case above:
            // rl_daiwancheng shown, rl_queren hidden, with the same quote and tag logic.
            tv_baojia.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_baojia, "报价￥" + dataBean.getPrice());
            rl_daiwancheng.setVisibility(View.VISIBLE);
            rl_queren.setVisibility(View.GONE);
            rl_biaoqian.setVisibility(View.VISIBLE);
            NoScrollGridView gridView = holder.getView(R.id.gridView);
            if (dataBean.getTag() != null && dataBean.getTag().size() > 0 && dataBean.getTag().get(0).length() > 0) {
                gridView.setVisibility(View.VISIBLE);
                GridTagAdapter gridTagAdapter = new GridTagAdapter(mContext, dataBean.getTag());
                gridView.setAdapter(gridTagAdapter);
            } else {
                gridView.setVisibility(View.GONE);
            }
        }


        // An if_check of "2" gives the select button the blue background and any other value gives
        // grey, so recycled rows are always reset.
        if (dataBean.getIf_check().equals("2")) {
            tv_xuaqu.setBackground(mContext.getResources().getDrawable(R.drawable.btn_lan_xiaoanniu));
        } else {
            tv_xuaqu.setBackground(mContext.getResources().getDrawable(R.drawable.btn_grey_xiaoanniu));
        }
        tv_xuaqu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the position captured when this row was bound is passed, not the item.
                quxiaoListener.xuanqu(position);
            }
        });
        holder.setOnClickListener(R.id.tv_hulue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quxiaoListener.hulue(position);
            }
        });
        holder.setText(R.id.tv_xinyong, "信用" + dataBean.getCredit_num());
        holder.setText(R.id.tv_item_name, dataBean.getReal_name());
        ImageView view = holder.getView(R.id.store_item_lingqu);
        // The photo is centre-cropped, and da_tu is shown if loading fails.
        Glide.with(mContext).load(dataBean.getPhoto()).centerCrop().error(R.mipmap.da_tu).into(view);
        holder.setText(R.id.tv_item_gongsi, dataBean.getCompany());
        holder.setText(R.id.tv_distance, dataBean.getDistance_text());
        holder.setOnClickListener(R.id.tv_bohao1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefixes the item's mobile field with tel: before handing it to CommonUtil.call.
                CommonUtil.call(mContext, "tel:" + dataBean.getMobile());
            }
        });
        holder.setOnClickListener(R.id.tv_zixun, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                quxiaoListener.zixun(position);
            }
        });
    }

    public void setClickButtonListener(onClickQuxiaoListener quxiaoListener) {
        this.quxiaoListener = quxiaoListener;
    }

    /**
     * Callbacks for the three row buttons, each given the bound position: xuanqu for tv_xuaqu,
     * hulue for tv_hulue and zixun for tv_zixun.
     */
    public interface onClickQuxiaoListener {

        void xuanqu(int position);

        void hulue(int position);

        void zixun(int position);
    }
}
