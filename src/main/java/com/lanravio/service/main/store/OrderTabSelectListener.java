/*
 * Keeps the order ViewPager in step with the custom tab bar. Selecting a tab moves vp_order to the
 * page with the same index, and reselecting a tab does nothing.
 */
package com.lanravio.service.main.store;

import com.lanravio.service.widget.tftab.listener.OnTabChangeListener;

class OrderTabSelectListener implements OnTabChangeListener {
    final OrderListActivity activity;

    OrderTabSelectListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        activity.vp_order.setCurrentItem(position);

    }

    @Override
    public void onTabReselect(int position) {

    }
}
