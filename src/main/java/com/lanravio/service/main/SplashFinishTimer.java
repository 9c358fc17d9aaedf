/*
 * Ends the splash wait after its duration without showing a countdown. It navigates on if settings
 * are loaded, and sets skipAd so the settings observer navigates when they arrive later.
 */
package com.lanravio.service.main;

import android.os.CountDownTimer;

class SplashFinishTimer extends CountDownTimer {
    final SplashActivity activity;


    SplashFinishTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (activity.started) {
            activity.navigateNext();
        }
        activity.skipAd = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
