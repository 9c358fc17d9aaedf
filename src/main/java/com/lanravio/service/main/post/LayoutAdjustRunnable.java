package com.lanravio.service.main.post;

import android.widget.LinearLayout;

import com.lanravio.common.util.ScreenUtils;

/**
 * Links the scroll container to the pager and sizes the pager from the measured layouts.
 */
class LayoutAdjustRunnable implements Runnable {
   final PostLayoutListener holder;

   LayoutAdjustRunnable(final PostLayoutListener holder) {
      this.holder = holder;
   }

   public void run() {
      this.holder.fragment.viewPagerScroll.setViewPager(this.holder.fragment.prdViewPager);
      this.holder.fragment.viewPagerScroll.setUserInfoLayoutHeight(this.holder.fragment.topLayout.getMeasuredHeight());
      int measuredHeight = this.holder.fragment.rootLayout.getMeasuredHeight();
      int dpToPx = ScreenUtils.dpToPx(113.0f);
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.holder.fragment.prdViewPager.getLayoutParams();
      // Pager height is root height minus 113dp. For example, a 1920px root with 113dp at 339px
      // gives 1581px. The params are set back only on a change, since each set asks for a new
      // layout pass, which runs this again.
      if (params.height != measuredHeight - dpToPx) {
         params.height = measuredHeight - dpToPx;
         this.holder.fragment.prdViewPager.setLayoutParams(params);
      }
   }
}
