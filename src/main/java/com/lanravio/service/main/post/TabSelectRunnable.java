/*
 * Selects the tab at index on the tabLayout of the holder's fragment and then calls refreshTabs.
 */
package com.lanravio.service.main.post;

class TabSelectRunnable implements Runnable {
   final PrdPageChangeListener holder;
   final int index;

   TabSelectRunnable(final PrdPageChangeListener holder, final int index) {
      this.holder = holder;
      this.index = index;
   }

   public void run() {
      this.holder.fragment.tabLayout.setCurrentTab(this.index);
      this.holder.fragment.tabLayout.refreshTabs();
   }
}
