/*
 * Handler for the first button of the bottom sheet built by ShowBottomSheetTask. It dismisses the
 * fragment's bottom sheet when one exists, then starts LaunchActivity from the fragment, using the
 * fragment's host activity as the Intent context, and tracks the click.
 */
package com.lanravio.service.main.store;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.lanravio.service.LaunchActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class RelaunchClickListener implements View.OnClickListener {
    private final ShowBottomSheetTask holder;

    RelaunchClickListener(final ShowBottomSheetTask holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(final View view) {
        final Dialog bottomSheet = EarnCoinsFragment.getBottomSheet(this.holder.fragment);
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final EarnCoinsFragment fragment = this.holder.fragment;
            // No flags or extras are added, so where LaunchActivity lands in the task depends on
            // its own declaration.
            final Intent intent =
                    new Intent(this.holder.fragment.getActivity(), LaunchActivity.class);
            fragment.startActivity(intent);
        } else {
            final EarnCoinsFragment fragment = this.holder.fragment;
            final Intent intent =
                    new Intent(this.holder.fragment.getActivity(), LaunchActivity.class);
            fragment.startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
