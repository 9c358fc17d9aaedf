/*
 * Handles the skip button on the splash. It stops both the timeout timer and the ad countdown
 * timer, marks the ad wait as over, and navigates at once if settings are loaded; otherwise the
 * settings observer navigates when they arrive. The click is then reported to Sensors Data
 * auto-tracking.
 */
package com.lanravio.service.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SplashSkipClickListener implements View.OnClickListener {
    final SplashActivity activity;

    SplashSkipClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Clearing the timers first keeps them from calling navigateNext a second time after the
        // skip.
        if (activity.timeoutTimer != null) {
            activity.timeoutTimer.cancel();
            activity.timeoutTimer = null;
        }

        if (activity.adCountDownTimer != null) {
            activity.adCountDownTimer.cancel();
            activity.adCountDownTimer = null;
        }

        activity.skipAd = true;
        if (activity.started) {
            activity.navigateNext();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
