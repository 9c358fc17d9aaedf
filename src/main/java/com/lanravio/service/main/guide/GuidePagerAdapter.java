/*
 * Pager adapter that serves the fragments held in its GuideActivity's fragment list, in list
 * order. The count and the items are read from that list on every call.
 */
package com.lanravio.service.main.guide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class GuidePagerAdapter extends FragmentPagerAdapter {

    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity activity, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // FragmentPagerAdapter reuses fragments it has already added for a position, so the list
        // should keep each fragment at the same index.
        return this.activity.getFragments().size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.activity.getFragments().get(position);
    }
}
