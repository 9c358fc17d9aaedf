/*
 * Holds a LaunchActivity only so it can read the tip's string resource when it runs.
 */
package com.lanravio.service;

import com.lanravio.common.util.ToastUtils;

/**
 * Shows the private-account tip as a long toast.
 */
class PrivateAccountToastRunnable implements Runnable {
    /**
     * This is a strong reference, so the activity stays reachable for as long as the runnable is
     * held.
     */
    final LaunchActivity activity;

    @Override
    public void run() {
        ToastUtils.showLongToast(activity.getString(2131820935));
    }

    PrivateAccountToastRunnable(LaunchActivity activity) {
        this.activity = activity;
    }
}
