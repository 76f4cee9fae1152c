/*
 * A BaseAdapter for a list of time slots held in mData. A row is drawn as booked when any
 * SearchHotBean.Biao entry's timeno equals that row's position, and otherwise it is drawn as free.
 * clearData empties the booking list and notifies, but mData and the row count stay the same.
 * setData replaces both lists without notifying, so the caller has to call notifyDataSetChanged
 * afterwards.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jianshang.user.R;

import com.selnolin.jianshang.ui.bean.SearchHotBean;
import com.selnolin.jianshang.ui.bean.TimeDate;

import java.util.ArrayList;

public class HorizontalDateListAdapter extends BaseAdapter
{
    private Context mContext;
    private ArrayList<TimeDate> mData;
    /**
     * This is reassigned on every getView call, so it holds no state between rows.
     */
    private ViewHolder vh = new ViewHolder();
    private ArrayList<SearchHotBean.Biao> biaos;

    /**
     * The inflater is fetched once in the constructor and reused for every new row.
     */
    private LayoutInflater mInflater;
    public HorizontalDateListAdapter(Context mContext, ArrayList<TimeDate> mData, ArrayList<SearchHotBean.Biao> biaos)
    {
        this.mData = mData;
        this.mContext = mContext;
        this.biaos=biaos;
                 //LayoutInflater的作用：对于一个没有被载入或者想要动态载入的界面，都需要LayoutInflater.inflate()来载入
        //LayoutInflater是用来找res/layout/下的xml布局文件，并且实例化,把xml布局转换为在程序代码中对应的View对象。
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * This clears the same list object that was passed in, so the caller's list becomes empty too.
     * Every row then draws as free.
     */
    public void clearData()
    {
        if (biaos != null)
        {
            biaos.clear();
        }
        notifyDataSetChanged();
    }

    public void setData(ArrayList<TimeDate> mData,  ArrayList<SearchHotBean.Biao> biaos)
    {
        this.biaos=biaos;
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
        // This returns the position itself, not the TimeDate entry.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        // The holder is kept in the view's tag, so the three lookups run only when a new row is
        // inflated.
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
        // The row is painted free first, so that an empty biaos still shows its text; a match
        // then repaints it in booked style and stops the loop.
        vh.tv_shijian.setText(mData.get(position).date);
        vh.buju.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        vh.tv_shijian.setTextColor(mContext.getResources().getColor(R.color.dark));
        vh.tv_yueman.setVisibility(View.GONE);
        // A booking's timeno is compared with the row position, so a Biao with timeno 3 marks the
        // fourth row.
        for (int i = 0; i < biaos.size(); i++) {
            if (position == biaos.get(i).getTimeno()) {
                    vh.tv_shijian.setText(mData.get(position).date);
                    vh.buju.setBackgroundColor(mContext.getResources().getColor(R.color.datelist));
                    vh.tv_yueman.setVisibility(View.VISIBLE);
                    vh.tv_shijian.setTextColor(mContext.getResources().getColor(R.color.line));
                    // a matching booked slot must not be overwritten by later entries
                    break;
            }

            }

        return convertView;
    }

    private static class ViewHolder
    {


        private LinearLayout buju;
        private TextView tv_shijian;

        private TextView tv_yueman;
    }


}
