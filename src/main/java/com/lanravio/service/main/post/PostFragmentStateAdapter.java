package com.lanravio.service.main.post;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pages come from primaryFragments. The position must be below its size, which is also the item
 * count.
 */
class PostFragmentStateAdapter extends FragmentStateAdapter {
   final PostFragment fragment;

   PostFragmentStateAdapter(final PostFragment fragment, final Fragment fragment2) {
      super(fragment2);
      this.fragment = fragment;
   }

   public Fragment createFragment(final int position) {
      return this.fragment.primaryFragments.get(position);
   }

   public int getItemCount() {
      return this.fragment.primaryFragments.size();
   }
}
