/*
 * Click listener for a PostFragment dialog button. It dismisses the one dialog it was built with
 * and then reports the tap to Sensors.
 */
package com.lanravio.service.main.post;

import android.app.Dialog;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class AlertDismissClickListener implements View.OnClickListener {
    final PostFragment fragment;
    /**
     * Bound at construction, so each listener closes exactly one dialog.
     */
    final Dialog dialog;

    /**
     * 点击时关闭dialog
     */
    AlertDismissClickListener(PostFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // A null dialog is tolerated. Nothing is dismissed, but the click is still recorded for
        // analytics.
        if (dialog != null) {
            dialog.dismiss();
        }

        // Runs after dismiss, so every tap is reported whether or not a dialog was present.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
