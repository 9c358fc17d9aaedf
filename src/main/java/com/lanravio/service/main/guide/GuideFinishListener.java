/*
 * Click handler bound to the action button of the last guide page: it finishes the activity
 * reached through the GuidePageChangeListener and then records the click with the Sensors Data
 * auto-track helper.
 */
package com.lanravio.service.main.guide;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class GuideFinishListener implements View.OnClickListener {
    final GuidePageChangeListener guidePage;

    GuideFinishListener(GuidePageChangeListener guidePage) {
        this.guidePage = guidePage;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View it) {
        this.guidePage.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
