/*
 * Handles the result of one user-info request made by a UserInfoRetryTask, reaching the activity
 * through the retry task's timer task. Both outcomes increment the activity's timerCount, which
 * the retry task compares against five. A non-null result is posted to EventBus, unless
 * timerStopped is set.
 */
package com.lanravio.service.base.activity;

import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.tiktok.TikTokAppNew;
import com.lanravio.service.tiktok.TikTokUserInfoNew;

import org.greenrobot.eventbus.EventBus;

class UserInfoRetryCallback implements TikTokAppNew.OnLoginCallBackNew {
    final UserInfoRetryTask retryTask;

    UserInfoRetryCallback(UserInfoRetryTask task) {
        this.retryTask = task;
    }

    @Override
    public void onFail(String error) {
        this.retryTask.retryTimerTask.activity.timerCount++;
    }

    @Override
    public void onSuccess(TikTokUserInfoNew.UserInfo userInfo) {
        this.retryTask.retryTimerTask.activity.timerCount++;
        if (userInfo != null) {
            BaseActivity activity = this.retryTask.retryTimerTask.activity;
            // While timerStopped is set, the first non-null result clears it and saves follower
            // and heart counts in place of the event.
            if (activity.timerStopped) {
                activity.timerStopped = false;
                AppSettingsStore.getInstance().saveFollowerCount(userInfo.getStats().getFollowerCount());
                AppSettingsStore.getInstance().saveHeartCount(userInfo.getStats().getHeartCount());
                return;
            }
            EventBus.getDefault().post(userInfo);
        }
    }
}
