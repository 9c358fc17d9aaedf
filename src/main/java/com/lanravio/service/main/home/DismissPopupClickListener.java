/*
 * Tap handler that dismisses the fragment's full-screen dialog when one has been set, then reports
 * the click to analytics.
 */
package com.lanravio.service.main.home;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DismissPopupClickListener implements View.OnClickListener {
    final ViewFragment fragment;

    DismissPopupClickListener(ViewFragment viewFragment) {
        this.fragment = viewFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Unlike the timer dialog handler, this one does not check isShowing; only null is
        // guarded.
        if (this.fragment.fullScreenDialog != null) {
            this.fragment.fullScreenDialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
