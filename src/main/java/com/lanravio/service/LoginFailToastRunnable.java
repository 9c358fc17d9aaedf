package com.lanravio.service;

import com.lanravio.common.util.ToastUtils;

/**
 * UI-thread step of a failed getStart login. It always clears the username field, and it shows a
 * short toast for every reason except "no_this_user".
 */
class LoginFailToastRunnable implements Runnable {
    final String message;

    final LaunchLoginCallback outer;

    @Override
    public void run() {
        outer.activity.mUserName.setText("");
        if (!"no_this_user".equals(message)) {
            ToastUtils.showShortToast(outer.activity.getString(2131820806));
        }

    }

    LoginFailToastRunnable(LaunchLoginCallback outer, String message) {
        this.outer = outer;
        this.message = message;
    }
}
