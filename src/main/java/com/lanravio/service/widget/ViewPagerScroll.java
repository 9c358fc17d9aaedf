/*
 * On each forward scroll (dy > 0) that a nested child reports, this view takes the first share and
 * scrolls itself until the header of userInfoLayoutHeight pixels is gone. Only after that does the
 * child scroll. Backward scrolls, and any scroll while no pager is set, get NestedScrollView's
 * normal handling.
 */
package com.lanravio.service.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

/** Vertical scroll over a header and a pager: scrolls the header away before the pager's lists scroll. */
public class ViewPagerScroll extends NestedScrollView {
    private ViewPager2 viewPager;
    private int userInfoLayoutHeight;

    public ViewPagerScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    public void setUserInfoLayoutHeight(int height) {
        userInfoLayoutHeight = height;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (viewPager != null && dy > 0 && getScrollY() < userInfoLayoutHeight) {
            // Example: with a header of 300, scrollY 250 and dy 80, this view scrolls 50 and
            // reports 50 consumed, which leaves 30 for the child.
            int step = Math.min(dy, userInfoLayoutHeight - getScrollY());
            scrollBy(0, step);
            consumed[1] = step;
            return;
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }
}
