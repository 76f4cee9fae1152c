/*
 * Shows time slots as single-choice rows, each labeled start_time-end_time. Styling comes first
 * from if_select. Then the row whose position equals selectIndex gets the highlighted background,
 * and every other row gets the grey outline. A tap on an enabled row, when a listener is
 * registered, writes that row's start and end times into the shared Const.timestart and
 * Const.timeend before calling onItemClick with the bean and its position. The highlight is not
 * moved here; the caller sets it through setSelectIndex.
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
import com.selnolin.jianshang.ui.bean.YuYueTimeBean;
import com.selnolin.jianshang.ui.listener.OnItemClickListener;

import java.util.List;

public class YuyuetimeAdapter1 extends RecyclerView.Adapter<YuyuetimeAdapter1.Vh> {
    /**
     * -1 means no row is highlighted, since positions start at 0.
     */
    private int selectIndex = -1;
    private int selectIndexfal = -1;

    private Context mContext;
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private List<YuYueTimeBean.DataBean> biaos;
    private OnItemClickListener<YuYueTimeBean.DataBean> mOnItemClickListener;
    private LayoutInflater mInflater;
    private int wei;
    private String start;
    private String end;

    public YuyuetimeAdapter1(Context context, List<YuYueTimeBean.DataBean> biaos) {
        this.mContext = context;
        this.biaos = biaos;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only stores the index. Rows show it when they are next bound, so the caller has to trigger a
     * rebind for the highlight to move.
     */
    public void setSelectIndex(int index) {
        this.selectIndex = index;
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
        // Stops RecyclerView from reusing this holder for another position, so each row's view is
        // built fresh and keeps the state set here.
        vh.setIsRecyclable(false);
        if (biaos.get(position).getIf_select().equals("1")) {
            vh.buju.setBackground(mContext.getResources().getDrawable(R.drawable.btn_grey_line));
            vh.tv_yueman.setVisibility(View.VISIBLE);
            vh.tv_shijian.setTextColor(mContext.getResources().getColor(R.color.backgroud));
            vh.buju.setEnabled(false);

        } else if (biaos.get(position).getIf_select().equals("3")) {  //已经选择的状态
            vh.tv_yueman.setVisibility(View.GONE);
            vh.buju.setBackground(mContext.getResources().getDrawable(R.drawable.btn_grey_line));
            vh.tv_shijian.setTextColor(mContext.getResources().getColor(R.color.backgroud));
            vh.buju.setEnabled(false);

        } else {
            vh.buju.setEnabled(true);
            vh.buju.setBackground(mContext.getResources().getDrawable(R.drawable.btn_grey_line_white));
            vh.tv_yueman.setVisibility(View.GONE);
            vh.tv_shijian.setTextColor(mContext.getResources().getColor(R.color.dark));
        }

        // Runs after the if_select styling and sets the background for every row, so the highlight
        // or the grey outline is what the row finally shows.
        if (position == selectIndex) {
            vh.buju.setBackground(mContext.getResources().getDrawable(R.drawable.btn_lan_beijing));
        } else {
            vh.buju.setBackground(mContext.getResources().getDrawable(R.drawable.btn_grey_line));
        }

        // For example, a start of 09:00 and an end of 10:00 are shown as "09:00-10:00".
        vh.tv_shijian.setText(biaos.get(position).getStart_time() + "-" + biaos.get(position).getEnd_time());


        vh.buju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickListener != null) {
                    // Written before onItemClick so the listener can already read the chosen range
                    // from Const. Nothing is written when no listener is set.
                    Const.timestart = biaos.get(position).getStart_time();//开始时间
                    Const.timeend = biaos.get(position).getEnd_time();//结束时间
                    mOnItemClickListener.onItemClick(biaos.get(position), position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<YuYueTimeBean.DataBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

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


}
