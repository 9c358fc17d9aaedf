/*
 * On every global layout pass, posts a LayoutAdjustRunnable to the main thread rather than
 * resizing inside the callback itself.
 */
package com.lanravio.service.main.post;

import android.view.ViewTreeObserver;

import com.lanravio.service.util.TaskExecutor;

class PostLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final PostFragment fragment;

   PostLayoutListener(final PostFragment fragment) {
      this.fragment = fragment;
   }

   public void onGlobalLayout() {
      TaskExecutor.INSTANCE.runOnMainThread(new LayoutAdjustRunnable(this));
   }
}
