/*
 * A BaseAdapter for a horizontal strip of dates built from SearchHotBean.Time entries. Each cell
 * shows a day label, a month-and-day label parsed from the entry's yyyy-MM-dd day string, and a
 * full marker when if_all is "2". setSelectIndex records which cell to highlight, and getView
 * marks that cell selected with white text while the others get dark text. setSelectIndex does not
 * notify the list, so the caller has to refresh the adapter before the change shows.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.bean.SearchHotBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HorizontalDateAdapter extends BaseAdapter
{
    private Context mContext;
    private List<SearchHotBean.Time> mData;
    /**
     * The value -1 matches no position, so no cell is highlighted until setSelectIndex is called.
     */
    private int selectIndex = -1;
    /**
     * This is reassigned on every getView call, either to a new holder or to the one stored in the
     * view's tag, so it carries nothing from one call to the next.
     */
    private ViewHolder vh = new ViewHolder();

    public HorizontalDateAdapter(Context mContext, List<SearchHotBean.Time> mData)
    {
        this.mData = mData;
        this.mContext = mContext;
    }

    @Override
    public int getCount()
    {
        return mData.size();
    }

    @Override
    public Object getItem(int position)
    {
        // This returns the position itself, not the SearchHotBean.Time entry.
        return position;
    }

    public void setSelectIndex(int position)
    {
        selectIndex = position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The holder is kept in the view's tag, so findViewById runs only when a new cell is
        // inflated and not when an old one is reused.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.hor_date_item, null);
            vh = new ViewHolder();
            vh.im_person_headview = (ImageView) convertView.findViewById(R.id.im_person_headview);
            vh.tv_day = (TextView) convertView.findViewById(R.id.tv_day);
            vh.tv_riqi = (TextView) convertView.findViewById(R.id.tv_riqi);
            vh.tv_yueman= (TextView) convertView.findViewById(R.id.tv_yueman);
            convertView.setTag(vh);
        } else
        {
            vh = (ViewHolder) convertView.getTag();
        }
        SearchHotBean.Time dto = mData.get(position);
        if (dto != null)
        {
               // The first two positions are labelled today and tomorrow whatever their day string
               // says, and later positions use the entry's week text.
               if (position==0){
                   vh.tv_day.setText("今天");
               }else  if (position==1){
                   vh.tv_day.setText("明天");
               }else{
                   vh.tv_day.setText(mData.get(position).getWeek());
               }
                // The marker is set in both branches, so a reused cell never keeps the previous
                // entry's state.
                if (dto.getIf_all().equals("2")){
                    vh.tv_yueman.setVisibility(View.VISIBLE);
                }else {
                    vh.tv_yueman.setVisibility(View.GONE);
                }
            // 实例化一个日历
            Calendar calendar = Calendar.getInstance();
            //设置时间格式
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
            Date d = null;
            try {
                // If parsing fails, the stack trace is printed and d stays null.
                d = dateformat.parse(mData.get(position).getDay());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendar.setTime(d);
           // 输出年
            System.out.println(calendar.get(Calendar.YEAR));
            // 输出月份，默认从0开始，所以要想显示当前月份，要在这基础上+1
            System.out.println(calendar.get(Calendar.MONTH));
            // 输出天，月中对应日期
            System.out.println(calendar.get(Calendar.DAY_OF_MONTH));
            // Calendar.MONTH counts from zero, so 1 is added. A day string in the sixth month on
            // its ninth day gives MONTH 5 and is shown as "6月9日".
            vh.tv_riqi.setText(calendar.get(Calendar.MONTH) + 1 +"月"+calendar.get(Calendar.DAY_OF_MONTH)+"日");




            // Text colours are set in both branches for the same reason: reused cells must drop
            // their old highlight.
            if (position == selectIndex)
            {
                convertView.setSelected(true);
                vh.tv_day.setTextColor(mContext.getResources().getColor(R.color.white));
                vh.tv_riqi.setTextColor(mContext.getResources().getColor(R.color.white));
            } else
            {
                convertView.setSelected(false);
                vh.tv_day.setTextColor(mContext.getResources().getColor(R.color.dark));
                vh.tv_riqi.setTextColor(mContext.getResources().getColor(R.color.dark));
            }

        }

        return convertView;
    }

    private static class ViewHolder
    {
        private ImageView im_person_headview;

        private TextView tv_day;

        private TextView tv_riqi;
        private TextView tv_yueman;
    }



}
