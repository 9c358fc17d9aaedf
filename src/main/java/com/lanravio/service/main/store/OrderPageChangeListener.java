/*
 * Pushes each page the pager selects into the tab strip, so the tab highlight follows swipes.
 */
package com.lanravio.service.main.store;

import androidx.viewpager.widget.ViewPager;

/** Keeps the order tabs on the page the pager shows. */
class OrderPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final OrderListActivity activity;

    OrderPageChangeListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The position goes in unchanged, so tab indices must match pager page indices one to one.
        activity.tabLayout.setCurrentTab(position);
    }
}
