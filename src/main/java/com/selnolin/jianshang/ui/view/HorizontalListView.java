/*
 * An AdapterView that creates every adapter item at once, with no recycling, lays the items left
 * to right and scrolls through its own scroll offset. Adapter changes, reported through the
 * registered observer, rebuild all children and reset the scroll to the start. A horizontal move
 * beyond the touch slop makes onInterceptTouchEvent take the gesture from the children, and
 * onTouchEvent then scrolls by the finger's movement; shorter gestures reach the child, whose
 * click listener reports performItemClick with its position and id. Selection is not supported.
 */
package com.selnolin.jianshang.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/** Lays all adapter items out in one row, scrolled sideways by dragging; a tap on an item is an item click. */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private final int touchSlop;
    private float lastX;
    private boolean dragging;
    /**
     * Sum of the children's measured widths from the last onMeasure; scrollTo clamps against it.
     */
    private int contentWidth;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        // The old adapter is unregistered first so its changes no longer rebuild this view; a null
        // adapter leaves no children.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void fill() {
        // The in-layout variants avoid a layout pass per child; the single requestLayout at the
        // end measures everything once.
        removeAllViewsInLayout();
        scrollTo(0, 0);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so every item view is created fresh.
            View child = adapter.getView(i, null, this);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured per child, so each click reports its own index and
                    // adapter id.
                    performItemClick(v, position, adapter.getItemId(position));
                }
            });
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // Children without params get their natural width and the full height.
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, lp, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int vertical = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // Width is measured UNSPECIFIED so items keep their natural width however narrow this
            // view is; height follows the parent spec less the vertical padding.
            child.measure(getChildMeasureSpec(MeasureSpec.UNSPECIFIED, 0, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, vertical, lp.height));
            width += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        contentWidth = width;
        // E.g. items of 120 and 150 with 10 padding per side want 290; under AT_MOST 200 the view
        // is 200 wide, leaving 90 to scroll.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + vertical, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // scrollBy(0, 0) goes through scrollTo and re-clamps the current offset against the new
        // width and contentWidth.
        scrollBy(0, 0);
    }

    @Override
    public void scrollTo(int x, int y) {
        // e.g. 270 + 20 − 200 = 90, so x stays within 0..90 and y is always 0.
        int max = Math.max(0, contentWidth + getPaddingLeft() + getPaddingRight() - getWidth());
        super.scrollTo(Math.max(0, Math.min(x, max)), 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - lastX) > touchSlop) {
            dragging = true;
            lastX = ev.getX();
        }
        // Returning true sends the rest of the gesture to onTouchEvent and cancels it for the
        // child, so no item click fires.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Moving the finger left scrolls right: lastX 300 and x 280 give scrollBy(20).
            scrollBy((int) (lastX - ev.getX()), 0);
            // Keeps ancestors from taking over the gesture once this view is scrolling.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        lastX = ev.getX();
        // Always consumes, so a touch that starts on empty space still delivers its later move
        // events here.
        return true;
    }
}
