/*
 * Tap handler that closes the fragment's timer dialog, if one exists and is showing, then reports
 * the click to analytics.
 */
package com.lanravio.service.main.home;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DismissDialogClickListener implements View.OnClickListener {
    final ViewFragment fragment;

    DismissDialogClickListener(ViewFragment viewFragment) {
        this.fragment = viewFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Both checks keep a tap on a null or already closed dialog from doing anything beyond
        // tracking.
        if (this.fragment.timerDialog != null && this.fragment.timerDialog.isShowing()) {
            this.fragment.timerDialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
