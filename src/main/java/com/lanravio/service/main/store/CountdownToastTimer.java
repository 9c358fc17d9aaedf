/*
 * Countdown timer for LotteryActivityBack that ignores ticks and, when time runs out, shows a long
 * centred toast from a string resource unless the activity's countdownDone flag is already set.
 */
package com.lanravio.service.main.store;

import android.os.CountDownTimer;

import com.lanravio.common.util.ToastUtils;

class CountdownToastTimer extends CountDownTimer {
    private final LotteryActivityBack activity;

    CountdownToastTimer(final LotteryActivityBack activity, final long time, final long interval) {
        super(time, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(final long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        if (!this.activity.countdownDone) {
            ToastUtils.showCenterLongToast(activity.getString(2131820576));
        }
    }
}
