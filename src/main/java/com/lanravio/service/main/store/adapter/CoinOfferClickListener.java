/*
 * Passes the offer at its stored position to the adapter's listener, if one is set, and then
 * reports the click to the SensorsData tracker either way.
 */
package com.lanravio.service.main.store.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CoinOfferClickListener implements View.OnClickListener {

    final PageStoreAdapter adapter;
    final int position;

    CoinOfferClickListener(PageStoreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            // The list is read at click time, so the offer is whatever sits at that position when
            // the row is tapped.
            adapter.clickListener.onCoinOfferClick(adapter.items.get(position));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
