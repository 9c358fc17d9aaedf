/*
 * Compares a freshly fetched like count with the count stored on the fragment's currentFeed media.
 * If it rose, the like is committed through commitLikeCount; otherwise NoNewLikeSkipRunnable is
 * posted to the UI thread. Unlike BaselineLikeCheckCallback, it keeps no baseline and resets no
 * fragment state. A failed lookup posts LikeCheckFailSkipRunnable, which does the same
 * skip-then-dialog steps.
 */
package com.lanravio.service.main.home;

import com.lanravio.service.tiktok.TikTokAppNew;
import com.lanravio.service.util.TaskExecutor;

import org.apache.commons.lang3.StringUtils;

/**
 * Handles a like-count lookup for the current feed. A like is committed only if the fetched count
 * went up; otherwise the skip runnable is posted.
 */
class FeedLikeCheckCallback implements TikTokAppNew.GetLikeCountBack {

    /**
     * Shared with the posted runnables, which reach tvSkip and showFullScreenDialog through it.
     */
    final ViewFragment fragment;

    FeedLikeCheckCallback(ViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail() {
        TaskExecutor.INSTANCE.runOnUiThread(new LikeCheckFailSkipRunnable(this));
    }

    @Override
    public void success(String s) {
        // Both counts must be present and pass StringUtils.isNumeric. The fetched count must exceed the stored one
        // by at least 1, e.g. 120 fetched against 119 stored.
        if (s != null && StringUtils.isNumeric(s) && fragment.currentFeed.getMedia().getLikeCount() != null && StringUtils.isNumeric(fragment.currentFeed.getMedia().getLikeCount()) && Integer.valueOf(s) - Integer.valueOf(fragment.currentFeed.getMedia().getLikeCount()) >= 1) {
            // Empty unless every link from session to user is non-null.
            String userName = fragment.tiktokSession != null && fragment.tiktokSession.getUserInfo() != null && fragment.tiktokSession.getUserInfo().getUser() != null ? fragment.tiktokSession.getUserInfo().getUser().getUniqueId() : "";
            // The user name is sent as empty when not logged in.
            fragment.commitLikeCount(!fragment.tikTokApp.isLogin() ? "" : userName, "like", Integer.valueOf(s), Integer.valueOf(fragment.currentFeed.getMedia().getLikeCount()));
        } else {
            TaskExecutor.INSTANCE.runOnUiThread(new NoNewLikeSkipRunnable(this));
        }
    }
}
