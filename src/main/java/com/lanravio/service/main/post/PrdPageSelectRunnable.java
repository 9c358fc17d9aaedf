/*
 * Moves the fragment's prdViewPager and then fakeVp to the same index, so both pagers end up on
 * matching pages.
 */
package com.lanravio.service.main.post;

class PrdPageSelectRunnable implements Runnable {
   final TabSwitchListener holder;
   final int index;

   PrdPageSelectRunnable(final TabSwitchListener holder, final int index) {
      this.holder = holder;
      this.index = index;
   }

   public void run() {
      this.holder.fragment.prdViewPager.setCurrentItem(this.index);
      this.holder.fragment.fakeVp.setCurrentItem(this.index);
   }
}
