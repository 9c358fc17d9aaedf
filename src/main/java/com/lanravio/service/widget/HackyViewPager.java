/*
 * Behaves like a normal ViewPager, except that an IllegalArgumentException thrown by its own touch
 * interception is swallowed. That event then counts as not intercepted and goes on to the child
 * views.
 */
package com.lanravio.service.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** ViewPager that ignores the pointer-index error some multi-touch gestures raise. */
public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
