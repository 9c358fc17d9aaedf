package com.lanravio.service.main.post;

import androidx.recyclerview.widget.RecyclerView;

import com.lanravio.service.R;

/**
 * Smoothly scrolls the offer list back to its first row.
 */
final class ScrollToTopRunnable implements Runnable {
   final OfferListFragment fragment;

   ScrollToTopRunnable(final OfferListFragment fragment) {
      this.fragment = fragment;
   }

   public final void run() {
      RecyclerView recyclerView = (RecyclerView)this.fragment.findCachedViewById(R.id.prd_rv);
      // Does nothing when the list view is not found.
      if (recyclerView != null) {
         recyclerView.smoothScrollToPosition(0);
      }

   }
}
