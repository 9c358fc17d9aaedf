/*
 * Shows the user's video list when its view is clicked. If videos are already saved under
 * SP_USER_VIDEOS, they go straight into the fragment's adapter. Otherwise it hides the layout,
 * shows the progress bar, asks tikTokApp for the user's videos and starts a VideoLoadTimer that
 * polls the saved list. The fragment's userMedias and mediaLoadTimer fields are shared with that
 * timer, which also reads this listener's views.
 */
package com.lanravio.service.main.post;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.util.TaskExecutor;
import com.lanravio.service.data.bean.reponse.FeedTask;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class LoadVideosClickListener implements View.OnClickListener {
    final PostFragment fragment;
    final RecyclerView recyclerView;
    final LinearLayout layout;
    final ProgressBar progressBar;

    LoadVideosClickListener(PostFragment fragment, RecyclerView recyclerView, LinearLayout layout, ProgressBar progressBar) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.layout = layout;
        this.progressBar = progressBar;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        fragment.userMedias = UserLoginPrefs.getList(fragment.getContext(), "SP_USER_VIDEOS", FeedTask.Media.class);
        // A null list and an empty list both count as not yet loaded.
        if (fragment.userMedias == null || fragment.userMedias.size() <= 0) {
            layout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            fragment.tikTokApp.getUserVideo(fragment.getContext(), fragment.session.getUserInfo().getUser().getUniqueId());
            // The timer runs for 12001 ms with a 1000 ms interval, so it checks the saved list
            // about once a second for roughly twelve seconds.
            fragment.mediaLoadTimer = new VideoLoadTimer(this, 12001, 1000);
            fragment.mediaLoadTimer.start();
        } else {
            TaskExecutor.INSTANCE.runOnUiThread(() -> {
                fragment.videoAdapter.setData(fragment.userMedias);
                recyclerView.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
