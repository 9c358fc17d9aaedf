/*
 * Click listener that passes taps to ViewFragment.showLanguagePopup and reports them to Sensors
 * auto-tracking.
 */
package com.lanravio.service.main.home;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Opens the fragment's language popup, then records the click for analytics.
 */
class LanguagePopupClickListener implements View.OnClickListener {
    final ViewFragment fragment;

    LanguagePopupClickListener(ViewFragment viewFragment) {
        this.fragment = viewFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.fragment.showLanguagePopup();
        // Runs after the popup call, so the tap is tracked only if showLanguagePopup returns
        // normally.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
