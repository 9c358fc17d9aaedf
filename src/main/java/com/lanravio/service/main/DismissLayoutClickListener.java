/*
 * Click handler that hides the given FrameLayout by setting it to GONE, then reports the click to
 * the Sensors auto-track helper.
 */
package com.lanravio.service.main;

import android.view.View;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class DismissLayoutClickListener implements View.OnClickListener {

    final FrameLayout layout;

    DismissLayoutClickListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        layout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
