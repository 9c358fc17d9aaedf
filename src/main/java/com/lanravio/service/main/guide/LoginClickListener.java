/*
 * Click handler for the login button: it submits the login through the GuideActivity's static
 * helper and then records the click with the Sensors Data auto-track helper.
 */
package com.lanravio.service.main.guide;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class LoginClickListener implements View.OnClickListener {
    final GuideActivity activity;

    LoginClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View it) {
        GuideActivity.submitLoginFromActivity(this.activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
