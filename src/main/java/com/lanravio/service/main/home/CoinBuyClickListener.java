/*
 * Handles a tap on the add-coins control. It records an "addcoins_button_click" analytics event,
 * then opens CoinBuyActivity through the fragment's openActivity.
 */
package com.lanravio.service.main.home;

import android.view.View;

import com.lanravio.service.main.CoinBuyActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

class CoinBuyClickListener implements View.OnClickListener {
    final ViewFragment fragment;

    CoinBuyClickListener(ViewFragment viewFragment) {
        this.fragment = viewFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        MobclickAgent.onEvent(this.fragment.getContext(), "addcoins_button_click");
        this.fragment.openActivity(CoinBuyActivity.class);
        // The click is reported to the analytics auto-tracker after the handler's own work has
        // run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
