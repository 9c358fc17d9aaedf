// Stand-in for the swipetoloadlayout library (not served): a frame whose pull-down past 80px (while
// its child is at the top) calls the refresh listener; load-more and spinners are only flags.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private OnRefreshListener refreshListener;
    private boolean refreshing, loadingMore, loadMoreEnabled = true;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; }

    /**
     * This stub only stores the flag, which merely blocks onRefresh below, whereas the library's
     * setRefreshing also shows or hides its refresh header.
     */
    public void setRefreshing(boolean refreshing) { this.refreshing = refreshing; }

    public void setLoadingMore(boolean loadingMore) { this.loadingMore = loadingMore; }

    public void setLoadMoreEnabled(boolean enabled) { loadMoreEnabled = enabled; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() - downY > 80
                && !(getChildCount() > 0 && getChildAt(0).canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && ev.getY() - downY > 80 && !refreshing && refreshListener != null) {
            refreshListener.onRefresh();
        }
        return true;
    }
}
