/*
 * Times out a lottery request. onTick does nothing. When the countdown ends and the activity's
 * resultReceived flag is still false, onFinish shows a long centred toast with a string resource.
 */
package com.lanravio.service.main.store;

import android.os.CountDownTimer;

import com.lanravio.common.util.ToastUtils;

class LotteryCountdownTimer extends CountDownTimer {
    final LotteryActivity activity;

    LotteryCountdownTimer(LotteryActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // If the result arrived before the timer ended, finishing is silent.
        if (!this.activity.resultReceived) {
            ToastUtils.showCenterLongToast(this.activity.getString(2131820576));
        }
    }
}
