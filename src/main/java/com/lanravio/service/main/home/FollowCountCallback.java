/*
 * Links a profile lookup to opening the profile. On failure it moves on by simulating a tap on
 * tvSkip. On success it saves the following count on tiktokSession and then, on the UI thread,
 * sets the pending task check and starts the Intent given at construction.
 */
package com.lanravio.service.main.home;

import android.content.Intent;

import com.lanravio.service.AppConfig;
import com.lanravio.service.tiktok.TikTokAppNew;
import com.lanravio.service.tiktok.TikTokUserInfoNew;
import com.lanravio.service.util.TaskExecutor;

/**
 * Stores the following count read before the profile opens (the baseline LoginCallback compares
 * with), then opens the profile.
 */
class FollowCountCallback implements TikTokAppNew.OnLoginCallBackNew {
    final ViewFragment fragment;
    final Intent intent;

    FollowCountCallback(ViewFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onFail(String msg) {
        TaskExecutor.INSTANCE.runOnUiThread(() -> fragment.tvSkip.performClick());
    }

    @Override
    public void onSuccess(TikTokUserInfoNew.UserInfo userInfo) {
        // Saved before the UI-thread step is queued, so the count is stored before the activity
        // starts.
        fragment.tiktokSession.saveFollowCount(userInfo.getStats().getFollowingCount());
        TaskExecutor.INSTANCE.runOnUiThread(() -> {
            // The flag is set before startActivity, in the same UI-thread step.
            AppConfig.Companion.getInstance().setPendingTaskCheck(1);
            fragment.startActivity(intent);
        });
    }
}
