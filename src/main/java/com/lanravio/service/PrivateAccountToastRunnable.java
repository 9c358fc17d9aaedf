package com.lanravio.service;

import com.lanravio.common.util.ToastUtils;

/**
 * Shows a long toast from a string resource.
 */
class EmptyInputToastRunnable implements Runnable {
    final LaunchActivity activity;

    @Override
    public void run() {
        ToastUtils.showLongToast(activity.getString(2131820935));
    }

    EmptyInputToastRunnable(LaunchActivity activity) {
        this.activity = activity;
    }
}
