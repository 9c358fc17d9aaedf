package com.lanravio.service.main.post;

import androidx.viewpager.widget.ViewPager;

import com.lanravio.service.util.TaskExecutor;

/**
 * Keeps the tab strip in step with fakeVp, as PagerPageChangeCallback does for prdViewPager.
 */
class PrdPageChangeListener implements ViewPager.OnPageChangeListener {
   final PostFragment fragment;

   PrdPageChangeListener(final PostFragment fragment) {
      this.fragment = fragment;
   }

   public void onPageScrolled(final int n, final float n2, final int n3) {
   }

   public void onPageSelected(final int n) {
      TaskExecutor.INSTANCE.runOnMainThread(new TabSelectRunnable(this, n));
   }

   public void onPageScrollStateChanged(final int n) {
   }
}
