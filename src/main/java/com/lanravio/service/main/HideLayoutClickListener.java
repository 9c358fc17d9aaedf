/*
 * Click handler that hides its FrameLayout by setting it to GONE and then reports the click to the
 * Sensors tracker; its logic matches DismissLayoutClickListener.
 */
package com.lanravio.service.main;

import android.view.View;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class HideLayoutClickListener implements View.OnClickListener {

    final FrameLayout layout;

    HideLayoutClickListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        layout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
