/*
 * Keeps the fragment's tab bar in step with ViewPager2 paging by posting each selected index to
 * the main thread as a PagerTabSelectRunnable. The scroll and scroll-state callbacks only pass
 * through to the base class.
 */
package com.lanravio.service.main.post;

import androidx.viewpager2.widget.ViewPager2;

import com.lanravio.service.util.TaskExecutor;

class PagerPageChangeCallback extends ViewPager2.OnPageChangeCallback {
   final PostFragment fragment;

   PagerPageChangeCallback(final PostFragment fragment) {
      this.fragment = fragment;
   }

   public void onPageScrollStateChanged(final int state) {
      super.onPageScrollStateChanged(state);
   }

   public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
      super.onPageScrolled(position, positionOffset, positionOffsetPixels);
   }

   public void onPageSelected(final int position) {
      super.onPageSelected(position);
      TaskExecutor.INSTANCE.runOnMainThread(new PagerTabSelectRunnable(this, position));
   }
}
