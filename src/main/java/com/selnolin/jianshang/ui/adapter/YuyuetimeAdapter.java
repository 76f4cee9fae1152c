/*
 * Shows a list of time slots as tappable rows and lets the user pick several at once, keeping the
 * picks in a SparseBooleanArray keyed by position. Each bind styles a row from its if_select value
 * and enables the row only when it is free and Const.yuyue is "1". A tap toggles that position and
 * recolors the row at once. It then rebuilds the full list of chosen timeno values and passes it
 * as one comma-joined string to the listener set with setClickButtonListener.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.ui.bean.MyTimeBean;
import com.selnolin.jianshang.ui.listener.OnItemClickListener;
import com.selnolin.jianshang.ui.utils.MyLog;

import java.util.ArrayList;

public class YuyuetimeAdapter extends RecyclerView.Adapter<YuyuetimeAdapter.Vh> {
    /**
     * Maps adapter position to a checked flag, and positions never set read as false. Because the
     * keys are positions, the selection refers to rows by their place in biaos, not by timeno.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private OnItemClickListener<MyTimeBean.DataBean> mOnItemClickListener;
    private LayoutInflater mInflater;
    private Context mContext;
    private MyTimeBean.DataBean mData;
    private ArrayList<MyTimeBean.DataBean.Biao> biaos;

    private boolean mIsSelectable = false;

    public YuyuetimeAdapter(Context context, MyTimeBean.DataBean data, ArrayList<MyTimeBean.DataBean.Biao> biaos) {
        mData = data;
        mContext = context;
        this.biaos = biaos;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return biaos.size();
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_date_list, parent, false);
        return new Vh(v);
    }

    @Override
    public void onBindViewHolder(final Vh vh, final int position) {
        View itemView = vh.itemView;

        //有没有约满
        if (biaos.get(position).getIf_select().equals("1")) {
            vh.buju.setBackground(mContext.getResources().getDrawable(R.drawable.btn_grey_line));
            vh.tv_yueman.setVisibility(View.VISIBLE);
            vh.tv_shijian.setTextColor(mContext.getResources().getColor(R.color.backgroud));


        } else if (biaos.get(position).getIf_select().equals("3")) {  //已经选择的状态
            vh.tv_yueman.setVisibility(View.GONE);
            vh.buju.setBackground(mContext.getResources().getDrawable(R.drawable.btn_grey_line));
            vh.tv_shijian.setTextColor(mContext.getResources().getColor(R.color.backgroud));
            vh.buju.setEnabled(false);

        } else {
            // Only a free row reflects the selection map: the blue background when checked, the
            // white outline otherwise.
            vh.buju.setBackground(mContext.getResources().getDrawable(isItemChecked(position) ? R.drawable.btn_lan_beijing : R.drawable.btn_grey_line_white));
            vh.tv_yueman.setVisibility(View.GONE);
            vh.tv_shijian.setTextColor(mContext.getResources().getColor(R.color.dark));

        }

        vh.tv_shijian.setText(biaos.get(position).getTimestart());

        //判断是否可以选择下单
        if (Const.yuyue.equals("1") && !biaos.get(position).getIf_select().equals("1") && !biaos.get(position).getIf_select().equals("3")) {
            // Only a free row ("1" fully booked and "3" already chosen are not) is tappable, and
            // only while Const.yuyue is "1".
            vh.buju.setEnabled(true);
        } else {
            vh.buju.setEnabled(false);
        }


        vh.buju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position here is the one captured at bind time, so the toggle applies to the
                // row this listener was bound for.
                if (isItemChecked(position)) {
                    setItemChecked(position, false);
                    vh.buju.setBackground(mContext.getResources().getDrawable(R.drawable.btn_grey_line));
                } else {
                    setItemChecked(position, true);
                    vh.buju.setBackground(mContext.getResources().getDrawable(R.drawable.btn_lan_beijing));
                }

                // The list is rebuilt from the whole map on every tap, so the listener always gets
                // the complete current selection rather than just this change.
                String str = getSelectedItem().toString();


                MyLog.e("tagxuan1", str);
                // strip the list brackets and spaces, leaving comma-separated ids
                int len = str.length() - 1;
                // For ["12", "15"], toString gives "[12, 15]", len is 7, substring(1, 7) gives
                // "12, 15" and the replace yields "12,15". An empty selection gives "[]", which
                // becomes substring(1, 1), an empty string.
                String inner = str.substring(1, len);

                String ids = inner.replace(" ", "");

                // setClickButtonListener must have been called before the first tap, since the
                // listener is used here without a null check.
                quxiaoListener.xuanqu(ids);

            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<MyTimeBean.DataBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Walks positions from 0 up to size - 1, so the ids come out in list order whatever order they
     * were tapped in. Each timeno is turned into a String by concatenating an empty string.
     */
    public ArrayList<String> getSelectedItem() {
        ArrayList<String> selectList = new ArrayList<>();

        for (int i = 0; i < biaos.size(); i++) {
            if (isItemChecked(i)) {
                selectList.add(biaos.get(i).getTimeno() + "");
            }
        }

        return selectList;
    }

    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    private boolean isSelectable() {
        return mIsSelectable;
    }

    private void setSelectable(boolean selectable) {
        mIsSelectable = selectable;
    }


    /**
     * Looks up the three child views of item_date_list once per holder, so binds don't repeat
     * findViewById.
     */
    class Vh extends RecyclerView.ViewHolder {
        private LinearLayout buju;
        private TextView tv_shijian;
        private TextView tv_yueman;


        public Vh(View itemView) {
            super(itemView);
            buju = (LinearLayout) itemView.findViewById(R.id.buju);
            tv_shijian = (TextView) itemView.findViewById(R.id.tv_shijian);
            tv_yueman = (TextView) itemView.findViewById(R.id.tv_yueman);

        }
    }

    private onClickQuxiaoListener quxiaoListener;

    public void setClickButtonListener(onClickQuxiaoListener quxiaoListener) {
        this.quxiaoListener = quxiaoListener;
    }

    /**
     * Receives the comma-joined timeno string after each tap, and an empty string means nothing is
     * selected.
     */
    public interface onClickQuxiaoListener {
        void xuanqu(String num);
    }
}
