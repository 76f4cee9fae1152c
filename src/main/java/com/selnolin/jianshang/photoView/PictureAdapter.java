/*
 * Feeds a grid one square image cell per URL, loading each picture with Glide and centre-cropping
 * it. Cells are recycled through convertView, and subclasses can change the cell by overriding
 * newImage. No click handling is wired here.
 */
package com.selnolin.jianshang.photoView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.jianshang.user.R;

import java.util.List;

/** Nine-grid of network pictures; the grid's owner handles item clicks. */
public class PictureAdapter extends BaseAdapter {
    private final List<String> urls;
    protected final Context context;

    public PictureAdapter(List<String> urls, Context context) {
        this.urls = urls;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid instead of throwing.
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
        // The cast relies on every cell this adapter hands out being an ImageView.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = newImage();
            // Set only on new cells; a recycled cell already carries it.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Every call starts a load, so a recycled cell gets the picture for its new position; a
        // failed load shows R.drawable.jiazai.
        Glide.with(context).load(urls.get(position)).centerCrop().error(R.drawable.jiazai).into(imageView);
        return imageView;
    }

    /** A cell of the grid: a square as wide as its column. */
    protected ImageView newImage() {
        ImageView imageView = new SquareImageView(context);
        // A MATCH_PARENT width fills the column; SquareImageView then forces the height.
        imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return imageView;
    }

    private static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec for both dimensions makes the height equal the column width,
            // so a 120 px column gives a 120x120 cell.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
