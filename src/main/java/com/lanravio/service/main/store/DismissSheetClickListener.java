/*
 * Cancel handler for the bottom sheet built by ShowBottomSheetTask. It looks up the fragment's
 * current bottom sheet through the holder task, dismisses it, then tracks the click.
 */
package com.lanravio.service.main.store;

import android.app.Dialog;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class DismissSheetClickListener implements View.OnClickListener {
    private final ShowBottomSheetTask holder;
    DismissSheetClickListener(final ShowBottomSheetTask holder) {
        this.holder = holder;
    }
    @Override
    @SensorsDataInstrumented
    public final void onClick(final View view) {
        final Dialog bottomSheet = EarnCoinsFragment.getBottomSheet(this.holder.fragment);
        // The sheet is read at click time and may be null, in which case only the click is
        // tracked.
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
