/*
 * Starts a coin-paid turntable spin. It marks coin as the selected payment and, once paymentType
 * has been set, locks both turntable buttons and spins the lottery view.
 */
package com.lanravio.service.main.store;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CoinTurntableClickListener implements View.OnClickListener {
    final LotteryActivityBack activity;

    CoinTurntableClickListener(final LotteryActivityBack activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View view) {
        this.activity.selectedPayment = "coin";
        // With paymentType still null nothing spins, though the coin selection is still recorded;
        // LotteryResultCallback makes both buttons clickable again when the spin reports a result.
        if (this.activity.paymentType != null) {
            this.activity.btnFreeTurnTable.setClickable(false);
            this.activity.btnGoTurntable.setClickable(false);
            this.activity.lotteryView.spin();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
