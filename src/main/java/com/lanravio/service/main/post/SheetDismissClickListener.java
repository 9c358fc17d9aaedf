/*
 * Handles the sheet's cancel button: it dismisses the fragment's bottom sheet if one exists and
 * reports the click. It reaches the fragment through the ShowSheetRunnable that built the sheet.
 */
package com.lanravio.service.main.post;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SheetDismissClickListener implements View.OnClickListener {
    private final ShowSheetRunnable owner;

    SheetDismissClickListener(ShowSheetRunnable owner) {
        this.owner = owner;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (owner.fragment.bottomSheet != null) {
            owner.fragment.bottomSheet.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
