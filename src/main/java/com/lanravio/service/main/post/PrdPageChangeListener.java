/*
 * Passes each selected page position to TabSelectRunnable on the main thread. Scroll progress and
 * scroll state changes are ignored.
 */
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

   public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
   }

   public void onPageSelected(final int position) {
      // The position is captured in a new runnable on each call, so the tab selection uses the
      // page chosen at this call.
      TaskExecutor.INSTANCE.runOnMainThread(new TabSelectRunnable(this, position));
   }

   public void onPageScrollStateChanged(final int state) {
   }
}
