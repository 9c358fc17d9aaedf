/*
 * Handles the result of one user-info request made by a UserInfoPollTask, reaching the activity
 * through the poll, dispatch and timer task chain. Both outcomes increment the activity's
 * timerCount, which the poll task compares against five. A non-null result is posted to EventBus,
 * unless timerStopped is set.
 */
package com.lanravio.service.base.activity;

import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.tiktok.TikTokAppNew;
import com.lanravio.service.tiktok.TikTokUserInfoNew;

import org.greenrobot.eventbus.EventBus;

class UserInfoLoadCallback implements TikTokAppNew.OnLoginCallBackNew {
    final UserInfoPollTask pollTask;

    UserInfoLoadCallback(UserInfoPollTask task) {
        this.pollTask = task;
    }

    @Override
    public void onFail(String error) {
        this.pollTask.dispatchTask.timerTask.activity.timerCount++;
    }

    @Override
    public void onSuccess(TikTokUserInfoNew.UserInfo userInfo) {
        this.pollTask.dispatchTask.timerTask.activity.timerCount++;
        // A success with a null userInfo counts as an attempt but does nothing else.
        if (userInfo != null) {
            BaseActivity activity = this.pollTask.dispatchTask.timerTask.activity;
            // While timerStopped is set, the first non-null result clears it and saves the
            // follower and heart counts instead of posting an event.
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
