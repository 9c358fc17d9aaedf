/*
 * Each selected position is wrapped in a PrdPageSelectRunnable and posted through TaskExecutor to
 * the main thread, where both pagers of the shared fragment are moved together.
 */
package com.lanravio.service.main.post;

import com.lanravio.service.util.TaskExecutor;
import com.lanravio.service.widget.tftab.listener.OnTabChangeListener;

/**
 * Drives the pagers from tab selection. Reselect events are ignored.
 */
class TabSwitchListener implements OnTabChangeListener {
   final PostFragment fragment;

   TabSwitchListener(final PostFragment fragment) {
      this.fragment = fragment;
   }

   public void onTabReselect(final int position) {
   }

   public void onTabSelect(final int position) {
      TaskExecutor.INSTANCE.runOnMainThread(new PrdPageSelectRunnable(this, position));
   }
}
