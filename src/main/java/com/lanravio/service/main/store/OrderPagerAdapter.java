/*
 * Supplies ViewPager pages straight from OrderListActivity.mFragments. Both the page count and
 * each page are read live from that list, so it must be filled before the pager asks for them.
 * Every requested position must lie within the list's size.
 */
package com.lanravio.service.main.store;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

class OrderPagerAdapter extends FragmentPagerAdapter {
    final OrderListActivity activity;

    OrderPagerAdapter(OrderListActivity activity, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.mFragments.get(position);
    }
}
