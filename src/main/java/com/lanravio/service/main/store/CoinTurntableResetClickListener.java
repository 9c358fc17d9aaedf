/*
 * Starts a coin-paid spin on LotteryActivity by setting lotteryType to "coin". Once the turntable
 * state has arrived, it also clears the wheel's start flag, locks the three spin buttons and calls
 * requestStart. LotteryActivity is the wheel's start listener, and its onStartRequest sends
 * lotteryType to endTurnTable.
 */
package com.lanravio.service.main.store;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Works like TurntableClickListener, but first clears the start flag before requesting a new
 * start.
 */
class CoinTurntableResetClickListener implements View.OnClickListener {

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        activity.lotteryType = "coin";
        // Without lotteryConfig nothing starts, though lotteryType has already been set.
        if (activity.lotteryConfig != null) {
            activity.lotteryView.setStartFlags(false);
            // All three buttons are locked before requestStart, so no other spin type can be
            // chosen while this one starts.
            activity.btnFreeTurnTable.setClickable(false);
            activity.btnGoTurntable.setClickable(false);
            activity.btnBuyTurntable.setClickable(false);
            activity.lotteryView.requestStart();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The activity whose wheel, buttons and lotteryType this listener drives.
     */
    final LotteryActivity activity;

    CoinTurntableResetClickListener(LotteryActivity activity) {
        this.activity = activity;
    }
}
