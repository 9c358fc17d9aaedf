/*
 * Smoothly scrolls the OfferListFragment's prd_rv list back to its first item. When the synthetic
 * view lookup returns null, nothing happens.
 */
package com.lanravio.service.main.post;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.android.synthetic.main.fans_prd_list_layout.FansPrdListLayoutKt;

final class ScrollToTopRunnable implements Runnable {
   final OfferListFragment fragment;

   ScrollToTopRunnable(final OfferListFragment fragment) {
      this.fragment = fragment;
   }

   public final void run() {
      RecyclerView recyclerView = FansPrdListLayoutKt.getPrd_rv(this.fragment);
      if (recyclerView != null) {
         recyclerView.smoothScrollToPosition(0);
      }

   }
}
