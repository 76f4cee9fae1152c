/*
 * A BaseAdapter that lists TimeBean.DataBean slots, each shown as start-end. When if_selected is
 * "1" the slot is free and drawn plain. When it is "2" the slot is booked, drawn with the datelist
 * background, line-coloured text and the full marker. changeState stores the chosen position, and
 * getView paints that row blue after the status styling. Taps reach the OnItemClickListener only
 * for free slots. clearData empties the list and notifies, while setData swaps the list without
 * notifying.
 */
package com.selnolin.jianshang.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.bean.TimeBean;
import com.selnolin.jianshang.ui.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HorizontalDateTimeAdapter extends BaseAdapter
{
    /**
     * Held as an Activity, but in the code here it is used only for the inflater service and for
     * resources.
     */
    private Activity mContext;
    private List<TimeBean.DataBean> mData;
    private ViewHolder vh = new ViewHolder();

    private LayoutInflater mInflater;
    private OnItemClickListener<TimeBean.DataBean> mOnItemClickListener;
    /**
     * This starts at 0, so the first row is painted blue until changeState moves the highlight.
     * changeState does not notify, so the caller has to refresh the list.
     */
    private int selectorPosition;


    public HorizontalDateTimeAdapter(Activity mContext,  List<TimeBean.DataBean> mData  )
    {
        this.mData = mData;
        this.mContext = mContext;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * This clears the list object itself, which is the same list passed to the constructor or to
     * setData.
     */
    public void clearData()
    {
        if (mData != null)
        {
            mData.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * This does not call notifyDataSetChanged, so the list shows the new data only after the
     * caller notifies.
     */
    public void setData(ArrayList<TimeBean.DataBean> mData)
    {
        this.mData=mData;
    }

    @Override
    public int getCount()
    {
        return mData.size();
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }
    public void changeState(int position) {
        selectorPosition = position;
    }
    public void setOnItemClickListener(OnItemClickListener<TimeBean.DataBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.item_date_list, null);
            vh = new ViewHolder();

            vh.tv_shijian = (TextView) convertView.findViewById(R.id.tv_shijian);

            vh.tv_yueman= (TextView) convertView.findViewById(R.id.tv_yueman);

            vh.buju= (LinearLayout) convertView.findViewById(R.id.buju);

            convertView.setTag(vh);
        } else
        {
            vh = (ViewHolder) convertView.getTag();
        }
       // For a "1" or "2" slot, the text is the start time, a dash and the end time. For example,
       // start 09:00 and end 10:00 are shown as "09:00-10:00".
       if(mData.get(position).getIf_selected().equals("1")){
           vh.tv_shijian.setText(mData.get(position).getStart_time()+"-"+mData.get(position).getEnd_time());
           vh.buju.setBackgroundColor(mContext.getResources().getColor(R.color.white));
           vh.tv_shijian.setTextColor(mContext.getResources().getColor(R.color.dark));
           convertView.setClickable(true);
           vh.tv_yueman.setVisibility(View.GONE);
       }else if(mData.get(position).getIf_selected().equals("2")){
           vh.tv_shijian.setText(mData.get(position).getStart_time()+"-"+mData.get(position).getEnd_time());
           vh.buju.setBackgroundColor(mContext.getResources().getColor(R.color.datelist));
           vh.tv_yueman.setVisibility(View.VISIBLE);
           convertView.setClickable(false);
           vh.tv_shijian.setTextColor(mContext.getResources().getColor(R.color.line));
       }else {
           vh.buju.setBackgroundColor(mContext.getResources().getColor(R.color.white));
           convertView.setClickable(false);
       }
       // This runs after the status branch, so the background chosen there is always replaced:
       // blue for the stored position and white for every other row.
       if (selectorPosition==position){
           vh.buju.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
       }else {
           vh.buju.setBackgroundColor(mContext.getResources().getColor(R.color.white));
       }
        // A new handler is attached on every bind, so the captured position always matches the
        // slot now shown in the reused view.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null && mData.get(position).getIf_selected().equals("1")) {
                    // The listener receives both the bean and its position. Without a listener,
                    // taps are ignored, and so are taps on a slot that is not free: setting this
                    // listener makes every row clickable again.
                    mOnItemClickListener.onItemClick(mData.get(position), position);
                }
            }
        });

        return convertView;
    }

    private static class ViewHolder
    {


        private LinearLayout buju;
        private TextView tv_shijian;

        private TextView tv_yueman;
    }
}
