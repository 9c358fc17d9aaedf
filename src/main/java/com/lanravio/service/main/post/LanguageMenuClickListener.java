/*
 * Passes taps to PostFragment.showLanguageMenu and then reports the view to Sensors.
 */
package com.lanravio.service.main.post;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Opens the language menu. The Sensors call records the click for auto-tracking.
 */
class LanguageMenuClickListener implements View.OnClickListener {
    private final PostFragment fragment;

    LanguageMenuClickListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        fragment.showLanguageMenu();
        // Runs after showLanguageMenu, so an exception from the menu skips tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
