/*
 * Selects the tab at index on the fragment's tabLayout and then calls refreshTabs, in that order.
 */
package com.lanravio.service.main.post;

class PagerTabSelectRunnable implements Runnable {
   final PagerPageChangeCallback holder;
   final int index;

   PagerTabSelectRunnable(final PagerPageChangeCallback holder, final int index) {
      this.holder = holder;
      this.index = index;
   }

   public void run() {
      this.holder.fragment.tabLayout.setCurrentTab(this.index);
      this.holder.fragment.tabLayout.refreshTabs();
   }
}
