/*
 * Shows the same day-cell layout from plain yyyy-MM-dd strings and computes each weekday name
 * itself through dateToWeek. Binding parses the string once for the month-day label, labels
 * positions 0 and 1 as today and tomorrow, and highlights the cell at selectIndex. When a listener
 * is set, a tap first writes the tapped date string into the shared static Const.xingqi and then
 * forwards the string and its position, so other code can read the last tapped date from Const.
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

import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.ui.listener.OnItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class KuWoAdapter extends RecyclerView.Adapter<KuWoAdapter.Vh> {
    /**
     * -1 means no cell is selected, since adapter positions start at 0.
     */
    private int selectIndex = -1;
    private String  yuem;
    private Context mContext;
    private List<String> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener<String> mOnItemClickListener;

    /**
     * Only stores the index; the new highlight appears when the rows are bound again.
     */
    public void setSelectIndex(int index) {
        selectIndex = index;
    }

    public KuWoAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(mContext);

    }

    public void setCheck(int index){

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        /*再建立一个View变量指向adapter中声明的layout布局*/
        View v = mInflater.inflate(R.layout.hor_date_item, parent, false);
        return new Vh(v);
    }

    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    /**
     * Maps a yyyy-MM-dd string to a Chinese weekday name by indexing weekDays with
     * Calendar.DAY_OF_WEEK minus one.
     */
    public static String dateToWeek(String datetime) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        // The order follows Calendar, which numbers Sunday as 1, so Sunday comes first at index 0.
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四",
                "星期五", "星期六"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        Date datet = null;
        try {
            // If parsing fails, the calendar keeps the current time, so the result is today's
            // weekday rather than an error.
            datet = f.parse(datetime);
            cal.setTime(datet);
        } catch (ParseException e) {
            e.printStackTrace();
        }



        // DAY_OF_WEEK runs from 1 to 7, so w is 0 to 6: a Wednesday gives 4, w becomes 3 and the
        // result is 星期三.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0){
            w = 0;
        }
        return weekDays[w];
    }
    @SuppressLint({"ResourceAsColor", "NewApi"})
    @Override
    public void onBindViewHolder(Vh vh, final int position) {
        View v = vh.itemView;
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = dateformat.parse(mData.get(position));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        calendar.setTime(d);
        System.out.println(calendar.get(Calendar.YEAR));
        System.out.println(calendar.get(Calendar.MONTH));
        System.out.println(calendar.get(Calendar.DAY_OF_MONTH));
        // MONTH is zero-based, so a month index of 2 with day 5 renders as 3月5日.
        vh.tv_riqi.setText((calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日");
        // Labels depend on position only: the first two cells say 今天 and 明天, and the rest get
        // their weekday from dateToWeek.
        if (position == 0) {
            vh.tv_day.setText("今天");
        } else if(position == 1){
            vh.tv_day.setText("明天");
        }else {
            vh.tv_day.setText(dateToWeek(mData.get(position)));

        }

        // Both branches set the selected state and colours, so recycled views don't keep an
        // earlier row's styling.
        if (position == selectIndex) {
            v.setSelected(true);

            vh.tv_day.setTextColor(mContext.getResources().getColor(R.color.white));
            vh.tv_riqi.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            v.setSelected(false);

            vh.tv_day.setTextColor(mContext.getResources().getColor(R.color.dark));
            vh.tv_riqi.setTextColor(mContext.getResources().getColor(R.color.dark));
        }


        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Const.xingqi is written only when a listener is registered, and before that
                    // listener runs, so the listener can already read the new value.
                    Const.xingqi=mData.get(position)+"";
                    mOnItemClickListener.onItemClick(mData.get(position), position);

                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return mData.size();
    }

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
