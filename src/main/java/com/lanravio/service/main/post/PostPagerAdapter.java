package com.lanravio.service.main.post;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages come straight from secondaryFragments. The position must be below its size, which is also
 * the page count.
 */
class PostPagerAdapter extends FragmentPagerAdapter {
   final PostFragment fragment;

   PostPagerAdapter(final PostFragment fragment, final FragmentManager fragmentManager) {
      super(fragmentManager);
      this.fragment = fragment;
   }

   public Fragment getItem(final int position) {
      return this.fragment.secondaryFragments.get(position);
   }

   public int getCount() {
      return this.fragment.secondaryFragments.size();
   }
}
