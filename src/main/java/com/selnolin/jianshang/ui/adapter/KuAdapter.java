/*
 * Binds a horizontal strip of day cells from a list of SearchHotBean.Time entries. Each cell gets
 * a relative or weekday label, a month-day label and an optional marker driven by getIf_all.
 * onCreateViewHolder inflates hor_date_item and Vh caches its child views, then onBindViewHolder
 * fills them and styles the cell whose position equals selectIndex as selected. Selection state
 * lives only in selectIndex, which is set from outside, and taps are forwarded to the listener
 * with the entry and its position.
 */
package com.selnolin.jianshang.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.bean.SearchHotBean;
import com.selnolin.jianshang.ui.listener.OnItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class KuAdapter extends RecyclerView.Adapter<KuAdapter.Vh> {
    /**
     * -1 matches no adapter position, so no cell is highlighted until setSelectIndex is called.
     */
    private int selectIndex = -1;
    private Context mContext;
    private List<SearchHotBean.Time> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener<SearchHotBean.Time> mOnItemClickListener;

    /**
     * Only stores the index. It is read in onBindViewHolder, so the highlight moves only when the
     * affected rows are bound again.
     */
    public void setSelectIndex(int index) {
        selectIndex = index;
    }

    public KuAdapter(Context context, List<SearchHotBean.Time> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(mContext);

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        /*再建立一个View变量指向adapter中声明的layout布局*/
        View v = mInflater.inflate(R.layout.hor_date_item, parent, false);
        return new Vh(v);
    }

    public void setOnItemClickListener(OnItemClickListener<SearchHotBean.Time> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @SuppressLint({"ResourceAsColor", "NewApi"})
    @Override
    public void onBindViewHolder(Vh vh, final int position) {
        View v = vh.itemView;
        SearchHotBean.Time dto = mData.get(position);
        if (dto != null) {
            // The first two cells always read 今天 and 明天 by position, whatever date they hold;
            // later cells use the entry's own week text.
            if (position == 0) {
                vh.tv_day.setText("今天");
            } else if (position == 1) {
                vh.tv_day.setText("明天");
            } else {
                vh.tv_day.setText(mData.get(position).getWeek());
            }
            // An if_all value of "2" shows the tv_yueman marker and any other value hides it,
            // which also resets recycled views.
            if (dto.getIf_all().equals("2")) {
                vh.tv_yueman.setVisibility(View.VISIBLE);
            } else {
                vh.tv_yueman.setVisibility(View.GONE);
            }
            // The day string must be in yyyy-MM-dd form; a new formatter is created on each bind.
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
            Date d = null;
            try {
                d = dateformat.parse(mData.get(position).getDay());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            System.out.println(calendar.get(Calendar.YEAR));
            System.out.println(calendar.get(Calendar.MONTH));
            System.out.println(calendar.get(Calendar.DAY_OF_MONTH));
            // Calendar.MONTH counts from 0, hence the +1: a parsed month index of 2 with day 5
            // gives 3月5日.
            vh.tv_riqi.setText((calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日");

            // Both branches set selection and text colour, so a recycled view never keeps a
            // previous row's white or dark styling.
            if (position == selectIndex) {
                v.setSelected(true);

                vh.tv_day.setTextColor(mContext.getResources().getColor(R.color.white));
                vh.tv_riqi.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                v.setSelected(false);

                vh.tv_day.setTextColor(mContext.getResources().getColor(R.color.dark));
                vh.tv_riqi.setTextColor(mContext.getResources().getColor(R.color.dark));
            }

        }
        // The listener is looked up at click time, so one set after binding still receives taps;
        // the position passed is the one captured when this row was bound.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mData.get(position), position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        return mData.size();
    }

    /**
     * Holds the four child views, found once per inflated row so that binding doesn't search the
     * layout again.
     */
    class Vh extends RecyclerView.ViewHolder {
        private ImageView im_person_headview;
        private TextView tv_yueman;
        private TextView tv_day;
        private TextView tv_riqi;

        public Vh(View itemView) {
            super(itemView);
            im_person_headview = itemView.findViewById(R.id.im_person_headview);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_riqi = itemView.findViewById(R.id.tv_riqi);
            tv_yueman = itemView.findViewById(R.id.tv_yueman);

        }
    }

}
