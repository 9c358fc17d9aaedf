package com.lanravio.service.main.post;

import androidx.viewpager2.widget.ViewPager2;

import com.lanravio.service.util.TaskExecutor;

/**
 * Keeps the tab strip in step with the pager. The page index is used as the tab index, so both
 * must list items in the same order.
 */
class PagerPageChangeCallback extends ViewPager2.OnPageChangeCallback {
   final PostFragment fragment;

   PagerPageChangeCallback(final PostFragment fragment) {
      this.fragment = fragment;
   }

   public void onPageScrollStateChanged(final int n) {
      super.onPageScrollStateChanged(n);
   }

   public void onPageScrolled(final int n, final float n2, final int n3) {
      super.onPageScrolled(n, n2, n3);
   }

   public void onPageSelected(final int n) {
      super.onPageSelected(n);
      // Posted to the main thread rather than changing tabs inside the callback.
      TaskExecutor.INSTANCE.runOnMainThread(new PagerTabSelectRunnable(this, n));
   }
}
