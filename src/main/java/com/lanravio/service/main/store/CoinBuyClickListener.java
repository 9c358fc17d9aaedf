/*
 * The listener holds EarnCoinsFragment because the fragment supplies both the Context for the
 * Umeng event and the openActivity call. Umeng and Sensors each get their own record of the same
 * tap.
 */
package com.lanravio.service.main.store;

import android.view.View;

import com.lanravio.service.main.CoinBuyActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

/**
 * Logs the add-coins click, then opens CoinBuyActivity from the fragment.
 */
final class CoinBuyClickListener implements View.OnClickListener {
    CoinBuyClickListener(EarnCoinsFragment earnCoinsFragment) {
        fragment = earnCoinsFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        MobclickAgent.onEvent(fragment.getContext(), "addcoins_button_click");
        // Launched through the fragment's own helper rather than a hand-built Intent.
        fragment.openActivity(CoinBuyActivity.class);
        // The tracking call runs last, after the activity start was requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Declared after the methods but assigned in the constructor, so it is set before any click
     * arrives.
     */
    final EarnCoinsFragment fragment;

}
