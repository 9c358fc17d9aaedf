/*
 * Runs on the UI thread for the "no_this_user" string event: it empties LaunchActivity's username
 * field and shows a long toast.
 */
package com.lanravio.service;

import com.lanravio.common.util.ToastUtils;

class ClearInputRunnable implements Runnable {
    final LaunchActivity activity;

    @Override
    public void run() {
        activity.mUserName.setText("");
        ToastUtils.showLongToast(activity.getString(2131820814));
    }

    ClearInputRunnable(LaunchActivity activity) {
        this.activity = activity;
    }
}
