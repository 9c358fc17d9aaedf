/*
 * Each tick reads the list stored under "SP_USER_VIDEOS" into the fragment's userMedias. The first
 * non-empty read hands that list to videoAdapter, shows the list, hides the empty layout and
 * spinner, and cancels the fragment's likeLoadTimer. All visibility changes are posted through
 * TaskExecutor to the main thread. When the countdown ends, the adapter's item count alone decides
 * whether the list or the empty layout is shown.
 */
package com.lanravio.service.main.post;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.util.TaskExecutor;

/**
 * Polls the saved user media list on every tick until media turns up or the countdown ends.
 * millisInFuture is the total duration and countDownInterval the tick interval.
 */
class MediaLoadTimer extends CountDownTimer {
   final PostFragment fragment;
   final RecyclerView recyclerView;
   final LinearLayout emptyLayout;
   final ProgressBar progressBar;

   MediaLoadTimer(final PostFragment fragment, final long millisInFuture, final long countDownInterval, final RecyclerView recyclerView, final LinearLayout emptyLayout, final ProgressBar progressBar) {
      super(millisInFuture, countDownInterval);
      this.fragment = fragment;
      this.recyclerView = recyclerView;
      this.emptyLayout = emptyLayout;
      this.progressBar = progressBar;
   }

   /**
    * A null adapter counts as empty, so the empty layout is shown in that case, and the spinner is
    * hidden either way.
    */
   public void onFinish() {
      TaskExecutor.INSTANCE.runOnMainThread(() -> {
         if (this.fragment.videoAdapter != null && this.fragment.videoAdapter.getItemCount() > 0) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyLayout.setVisibility(View.GONE);
         } else {
            this.recyclerView.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);
         }

         this.progressBar.setVisibility(View.GONE);
      });
   }

   public void onTick(final long millisUntilFinished) {
      this.fragment.userMedias = UserLoginPrefs.getList(this.fragment.getContext(), "SP_USER_VIDEOS", FeedTask.Media.class);
      // A null or empty list counts as nothing found, so the tick changes nothing and polling goes
      // on.
      if (this.fragment.userMedias != null && this.fragment.userMedias.size() > 0) {
         TaskExecutor.INSTANCE.runOnMainThread(() -> {
            // videoAdapter is used here without a null check, so it must be set before media turns
            // up.
            this.fragment.videoAdapter.setData(this.fragment.userMedias);
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyLayout.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
            // Setting the field to null after cancel stops a later tick from cancelling the same
            // timer again.
            if (this.fragment.likeLoadTimer != null) {
               this.fragment.likeLoadTimer.cancel();
               this.fragment.likeLoadTimer = null;
            }
         });
      }
   }
}
