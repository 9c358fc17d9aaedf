/*
 * Polls stored preferences for the user's videos during a countdown and controls what the video
 * list shows. Each tick reads the SP_USER_VIDEOS list from UserLoginPrefs into
 * fragment.userMedias. Once that list is non-empty, it is given to the adapter, the loading bar is
 * hidden, and fragment.mediaLoadTimer is cancelled and cleared. When the countdown ends, the list
 * or the empty view is shown depending on the adapter's item count.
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

class UserVideoPollTimer extends CountDownTimer {
    private final PostFragment fragment;
    private final RecyclerView recyclerView;
    private final LinearLayout emptyLayout;
    private final ProgressBar loadingBar;

    UserVideoPollTimer(PostFragment fragment, long millisInFuture, long countDownInterval, RecyclerView recyclerView, LinearLayout emptyLayout, ProgressBar loadingBar) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.loadingBar = loadingBar;
    }

    @Override
    public void onFinish() {
        TaskExecutor.INSTANCE.runOnUiThread(() -> {
            // A null adapter counts as empty, so in that case the empty view is shown.
            if (this.fragment.videoAdapter != null && this.fragment.videoAdapter.getItemCount() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
            loadingBar.setVisibility(View.GONE);
        });
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.fragment.userMedias = UserLoginPrefs.getList(this.fragment.getContext(), "SP_USER_VIDEOS", FeedTask.Media.class);
        if (this.fragment.userMedias != null && this.fragment.userMedias.size() > 0) {
            TaskExecutor.INSTANCE.runOnUiThread(() -> {
                // The lambda reads fragment.userMedias when it runs, not when it is queued, so a
                // later tick may have replaced the list by then.
                this.fragment.videoAdapter.setData(this.fragment.userMedias);
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                loadingBar.setVisibility(View.GONE);
                if (this.fragment.mediaLoadTimer != null) {
                    this.fragment.mediaLoadTimer.cancel();
                    this.fragment.mediaLoadTimer = null;
                }
            });
        }
    }
}
