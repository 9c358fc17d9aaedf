/*
 * Counts down the splash ad display, showing the whole seconds left on the close view. When it
 * finishes, it marks the ad wait as over and navigates if settings have already arrived.
 */
package com.lanravio.service.main;

import android.os.CountDownTimer;

class SplashCountdownTimer extends CountDownTimer {
    final SplashActivity activity;

    SplashCountdownTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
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
        // Integer division truncates, so 4700 ms left shows "4S".
        int count = (int) (millisUntilFinished / 1000);
        activity.close.setText(String.valueOf(count) + "S");
    }
}
