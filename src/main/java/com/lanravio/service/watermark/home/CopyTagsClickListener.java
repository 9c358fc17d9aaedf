/*
 * Handles the export button: with no photo chosen it shows a toast, otherwise it asks the user to
 * confirm spending coins, and CopyTagsConfirmCallback does the charge and the save.
 */
package com.lanravio.service.watermark.home;

import android.view.View;

import com.lanravio.common.util.ToastUtils;
import com.lanravio.service.util.DialogHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CopyTagsClickListener implements View.OnClickListener {
    final HomeActivity activity;

    CopyTagsClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every exit path records the click with SensorsDataAutoTrackHelper, so the early return
        // calls it too.
        if (activity.photo == null) {
            ToastUtils.showShortToast("Please choose a photo firstly");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A finishing activity gets no dialog, though the click is still recorded.
        if (!activity.isFinishing()) {
            DialogHelper.showMessageWithCallback(activity.getParent() != null ? activity.getParent() : activity,
                    "It will take 10 coins to copy tags. Would you like to continue?", "yes", new CopyTagsConfirmCallback(this));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
