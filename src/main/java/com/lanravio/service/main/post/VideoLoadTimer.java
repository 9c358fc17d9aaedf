/*
 * Polls the saved SP_USER_VIDEOS list on each tick while the fragment waits for the user's videos,
 * using the views of the LoadVideosClickListener that started it. The first tick that finds a
 * non-empty list fills the adapter, shows the list and cancels the timer. If no tick finds one,
 * onFinish shows the list only when the adapter already has items, and otherwise brings the layout
 * back.
 */
package com.lanravio.service.main.post;

import android.os.CountDownTimer;
import android.view.View;

import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.util.TaskExecutor;
import com.lanravio.service.data.bean.reponse.FeedTask;

class VideoLoadTimer extends CountDownTimer {
    final LoadVideosClickListener host;

    VideoLoadTimer(LoadVideosClickListener host, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        host.fragment.userMedias = UserLoginPrefs.getList(host.fragment.getContext(), "SP_USER_VIDEOS", FeedTask.Media.class);
        // userMedias is overwritten on every tick, even by a null or empty result.
        if (host.fragment.userMedias != null && host.fragment.userMedias.size() > 0) {
            TaskExecutor.INSTANCE.runOnUiThread(() -> {
                host.fragment.videoAdapter.setData(host.fragment.userMedias);
                host.recyclerView.setVisibility(View.VISIBLE);
                host.layout.setVisibility(View.GONE);
                host.progressBar.setVisibility(View.GONE);
                // Cancelling stops further ticks and onFinish, and clearing the field drops the
                // fragment's reference to this timer.
                if (host.fragment.mediaLoadTimer != null) {
                    host.fragment.mediaLoadTimer.cancel();
                    host.fragment.mediaLoadTimer = null;
                }
            });
        }
    }

    @Override
    public void onFinish() {
        TaskExecutor.INSTANCE.runOnUiThread(() -> {
            if (host.fragment.videoAdapter != null && host.fragment.videoAdapter.getItemCount() > 0) {
                host.recyclerView.setVisibility(View.VISIBLE);
                host.layout.setVisibility(View.GONE);
            } else {
                host.recyclerView.setVisibility(View.GONE);
                host.layout.setVisibility(View.VISIBLE);
            }
            host.progressBar.setVisibility(View.GONE);
        });
    }
}
