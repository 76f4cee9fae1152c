// Stand-in for the TwinklingRefreshLayout library: only the members this app calls, plus
// startRefresh()/startLoadMore(), which a pull down at the top / up at the bottom calls (tests may call them too).
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private IHeaderView mHeader;
    private IBottomView mBottom;
    private RefreshListenerAdapter mListener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float mDownY;

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(IHeaderView header) {
        if (mHeader != null) removeView(mHeader.getView());
        mHeader = header;
        addEdgeView(header.getView(), Gravity.TOP, refreshing);
    }

    public void setBottomView(IBottomView bottom) {
        if (mBottom != null) removeView(mBottom.getView());
        mBottom = bottom;
        addEdgeView(bottom.getView(), Gravity.BOTTOM, loadingMore);
    }

    private void addEdgeView(View v, int gravity, boolean shown) {
        addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        v.setVisibility(shown ? VISIBLE : GONE);
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    /**
     * Shows the header at once and calls only onRefresh; the library animates the header open and
     * also reports the pull through callbacks such as onPullingDown.
     */
    public void startRefresh() {
        if (refreshing) return;
        refreshing = true;
        if (mHeader != null) mHeader.getView().setVisibility(VISIBLE);
        if (mListener != null) mListener.onRefresh(this);
    }

    public void startLoadMore() {
        if (!enableLoadmore || loadingMore) return;
        loadingMore = true;
        if (mBottom != null) mBottom.getView().setVisibility(VISIBLE);
        if (mListener != null) mListener.onLoadMore(this);
    }

    public void finishRefreshing() {
        refreshing = false;
        if (mHeader != null) mHeader.getView().setVisibility(GONE);
    }

    public void finishLoadmore() {
        loadingMore = false;
        if (mBottom != null) mBottom.getView().setVisibility(GONE);
    }

    /** The content is the first child (inflated from XML before the header and footer are added). */
    private boolean contentCanScroll(int direction) {
        return getChildCount() > 0 && getChildAt(0).canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            return dy > slop && !contentCanScroll(-1) || dy < -slop && enableLoadmore && !contentCanScroll(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Fires only on release, past 60 dp (120 px at density 2); the library moves the header
        // and content with the finger during the pull.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - mDownY;
            float threshold = 60 * getResources().getDisplayMetrics().density;
            if (dy > threshold) {
                startRefresh();
            } else if (dy < -threshold) {
                startLoadMore();
            }
        }
        return true;
    }
}
