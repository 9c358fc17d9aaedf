/*
 * Handles taps on the photo view: it hands an OpenGalleryTask to TaskExecutor.ThreadUtils to open
 * the picker, then records the click with SensorsDataAutoTrackHelper.
 */
package com.lanravio.service.watermark.home;

import android.view.View;

import com.lanravio.service.util.TaskExecutor;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PickPhotoClickListener implements View.OnClickListener {
    final HomeActivity activity;

    PickPhotoClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        TaskExecutor.ThreadUtils.post(new OpenGalleryTask(this));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
