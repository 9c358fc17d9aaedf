/*
 * Click handler that closes the owning feedback screen and then reports the click to the Sensors
 * analytics helper.
 */
package com.lanravio.service.main.account;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class FeedbackFinishClickListener implements android.view.View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackFinishClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        activity.finish();
        // The click is still recorded after finish() has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
