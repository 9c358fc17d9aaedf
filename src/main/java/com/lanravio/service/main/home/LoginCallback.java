/*
 * Handles the result of the account info request by comparing the reported following count with
 * the count stored in the session. A higher count sends follow feedback for the fragment. An equal
 * or lower count, or a failed request, posts a runnable that clicks skip and shows the full-screen
 * dialog at most once.
 */
package com.lanravio.service.main.home;

import com.lanravio.service.tiktok.TikTokAppNew;
import com.lanravio.service.tiktok.TikTokSessionNew;
import com.lanravio.service.tiktok.TikTokUserInfoNew;
import com.lanravio.service.util.TaskExecutor;

class LoginCallback implements TikTokAppNew.OnLoginCallBackNew {
    final ViewFragment fragment;

    LoginCallback(ViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(String msg) {
        TaskExecutor.INSTANCE.runOnUiThread(new LoginFailSkipRunnable(this));
    }

    @Override
    public void onSuccess(TikTokUserInfoNew.UserInfo userInfo) {
        // A null user or null stats does nothing: no count is saved and no runnable is posted.
        if (userInfo != null && userInfo.getStats() != null) {
            TikTokUserInfoNew.UserInfo.Status status = userInfo.getStats();

            // The session is created lazily so the stored count can be read on the first callback.
            if (fragment.tiktokSession == null) {
                fragment.tiktokSession = new TikTokSessionNew(fragment.getContext());
            }

            // Example: stored 10 and reported 11 saves 11 and sends feedback. A report of 10 or 9
            // is saved too but takes the skip path.
            if (status.getFollowingCount() > fragment.tiktokSession.getFollowCount()) {
                fragment.tiktokSession.saveFollowCount(status.getFollowingCount());

                String uniqueId = "";
                if (fragment.tiktokSession != null && fragment.tiktokSession.getUserInfo() != null &&
                        fragment.tiktokSession.getUserInfo().getUser() != null) {
                    uniqueId = fragment.tiktokSession.getUserInfo().getUser().getUniqueId();
                }
                // When the client is not logged in, the feedback is sent with an empty unique id.
                fragment.commitFeedback(!fragment.tikTokApp.isLogin() ? "" : uniqueId, "follow");
            } else {
                fragment.tiktokSession.saveFollowCount(status.getFollowingCount());
                TaskExecutor.INSTANCE.runOnUiThread(new FollowSkipRunnable(this));
            }
        }
    }
}
