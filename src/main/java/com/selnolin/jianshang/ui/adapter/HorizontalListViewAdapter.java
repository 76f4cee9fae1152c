/*
 * Supplies the image views that PictureAdapter fills from its photo URLs; only newImage() is
 * overridden here.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selnolin.jianshang.photoView.PictureAdapter;

import java.util.List;

/** Square thumbnails of photo URLs for a HorizontalListView; its owner opens the viewer on item click. */
public class HorizontalListViewAdapter extends PictureAdapter {

    public HorizontalListViewAdapter(Context context, List<String> urls) {
        super(urls, context);
    }

    @Override
    protected ImageView newImage() {
        // Converts 80 dp to pixels. On a density-2.0 screen that is 160 px, with size / 20 = 8 px
        // of padding on the left and right.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        imageView.setPadding(size / 20, 0, size / 20, 0);
        return imageView;
    }
}
