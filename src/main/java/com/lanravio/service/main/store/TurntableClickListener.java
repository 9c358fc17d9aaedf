/*
 * Click handler for the coin-paid spin. It always sets lotteryType to "coin", but it locks the
 * three turntable buttons and asks the wheel to start only when lotteryConfig is loaded; the click
 * is tracked in both cases.
 */
package com.lanravio.service.main.store;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class TurntableClickListener implements View.OnClickListener {

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        activity.lotteryType = "coin";
        if (activity.lotteryConfig != null) {
            // The buttons are locked before requestStart so that taps on them are not delivered
            // while the spin is pending; LotteryCallback and LotterySpinObserver.OnFail unlock
            // them.
            activity.btnFreeTurnTable.setClickable(false);
            activity.btnBuyTurntable.setClickable(false);
            activity.btnGoTurntable.setClickable(false);
            activity.lotteryView.requestStart();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    final LotteryActivity activity;

    TurntableClickListener(LotteryActivity activity) {
        this.activity = activity;
    }
}
