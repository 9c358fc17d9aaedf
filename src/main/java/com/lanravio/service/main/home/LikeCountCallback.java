/*
 * Receives a like count before a media item is opened. On success it stores the count as the
 * fragment's baseline, points the held intent at the current feed's media id, sets AppConfig
 * paused with pending check 2 and starts the intent. On failure it resets the baseline to 0 and
 * skips.
 */
package com.lanravio.service.main.home;

import android.content.Intent;
import android.net.Uri;

import com.lanravio.service.AppConfig;
import com.lanravio.service.tiktok.TikTokAppNew;

class LikeCountCallback implements TikTokAppNew.GetLikeCountBack {
    final ViewFragment fragment;
    final Intent intent;

    LikeCountCallback(ViewFragment viewFragment, Intent intent) {
        this.fragment = viewFragment;
        this.intent = intent;
    }

    @Override
    public void onFail() {
        this.fragment.baselineLikeCount = 0;
        this.fragment.tvSkip.performClick();
    }

    @Override
    public void success(String likeCount) {
        // Integer.valueOf throws NumberFormatException for a non-numeric count, so the string must
        // hold only an integer.
        this.fragment.baselineLikeCount = Integer.valueOf(likeCount);
        this.intent.setData(Uri.parse(this.fragment.currentFeed.getMedia().getId()));
        AppConfig.Companion.getInstance().setPaused(true);
        AppConfig.Companion.getInstance().setPendingTaskCheck(2);
        this.fragment.startActivity(this.intent);
    }
}
