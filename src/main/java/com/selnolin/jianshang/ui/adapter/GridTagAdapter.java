/*
 * Feeds a list of tag strings to an AdapterView, one cell per tag. Views are recycled: a new
 * TextView is styled once when convertView is null, and afterwards only its text changes.
 */
package com.selnolin.jianshang.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** One small centred TextView per tag. */
public class GridTagAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> tags;

    public GridTagAdapter(Context context, List<String> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty view instead of failing, since getItem and getView are
        // asked only for positions below this count.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever returns TextViews, so any recycled view is
        // one of its own.
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(0xFF666666);
            // Padding is in raw pixels, unlike the text size, which is given in sp.
            tv.setPadding(8, 6, 8, 6);
        }
        tv.setText(tags.get(position));
        return tv;
    }
}
