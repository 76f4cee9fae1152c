package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.jianshang.user.R;

import java.util.List;

/** Square thumbnails of photo URLs for a HorizontalListView; its owner opens the viewer on item click. */
public class HorizontalListViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> urls;

    public HorizontalListViewAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            int size = (int) (80 * context.getResources().getDisplayMetrics().density);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            imageView.setPadding(size / 20, 0, size / 20, 0);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Glide.with(context).load(urls.get(position)).centerCrop().error(R.drawable.jiazai).into(imageView);
        return imageView;
    }
}
