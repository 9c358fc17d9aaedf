/*
 * Keeps the guide screen in step with the pager: each selected page moves the page indicator and
 * rebinds the shared action button. Page 0 gets one label and a listener that goes to page 1. Page
 * 1 gets another label and a listener that finishes the activity. The scroll callbacks are left
 * empty.
 */
package com.lanravio.service.main.guide;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanravio.service.R;
import com.rd.PageIndicatorView;

public final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
    }

    @Override
    public void onPageSelected(int position) {
        PageIndicatorView page_indicator = (PageIndicatorView) activity.findCachedView(R.id.page_indicator);
        if (page_indicator != null) {
            // Each view lookup here may return null, and in that case the update for that view is
            // skipped.
            page_indicator.setSelected(position);
        }
        // Only positions 0 and 1 are handled; any other position leaves the button's text and
        // listener unchanged.
        switch (position) {
            case 0:
                TextView action_tv = (TextView) activity.findCachedView(R.id.action_tv);
                if (action_tv != null) {
                    action_tv.setText(activity.getString(2131820808));
                }
                TextView action_tv2 = (TextView) activity.findCachedView(R.id.action_tv);
                if (action_tv2 != null) {
                    // setOnClickListener replaces the previous listener, so only the handler for
                    // the current page is ever active.
                    action_tv2.setOnClickListener(new GuideActionNavigateListener(this));
                }
                break;
            case 1:
                TextView action_tv3 = (TextView) activity.findCachedView(R.id.action_tv);
                if (action_tv3 != null) {
                    action_tv3.setText(activity.getString(2131820636));
                }
                TextView action_tv4 = (TextView) activity.findCachedView(R.id.action_tv);
                if (action_tv4 != null) {
                    action_tv4.setOnClickListener(new GuideFinishListener(this));
                }
                break;
        }
    }
}
