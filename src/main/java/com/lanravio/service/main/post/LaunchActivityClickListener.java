/*
 * Handles the sheet button that opens LaunchActivity. It dismisses the fragment's bottom sheet if
 * one exists, starts the activity and reports the click, reaching the fragment through the
 * ShowSheetRunnable that built the sheet.
 */
package com.lanravio.service.main.post;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.lanravio.service.LaunchActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class LaunchActivityClickListener implements View.OnClickListener {

    private final ShowSheetRunnable owner;

    LaunchActivityClickListener(ShowSheetRunnable owner) {
        this.owner = owner;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // bottomSheet stays null until ShowSheetRunnable has run for the first time.
        if (owner.fragment.bottomSheet != null) {
            owner.fragment.bottomSheet.dismiss();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            owner.fragment.startActivity(new Intent(owner.fragment.getActivity(), LaunchActivity.class));
        } else {
            owner.fragment.startActivity(new Intent(owner.fragment.getActivity(), LaunchActivity.class));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
