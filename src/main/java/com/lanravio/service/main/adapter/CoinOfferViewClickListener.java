/*
 * Handles a tap on one coin card's buy button: it passes the card's offer to the adapter's
 * listener, then records the click with the Sensors Data analytics helper. The adapter builds one
 * instance per bind, holding the holders, offer and position from that bind.
 */
package com.lanravio.service.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanravio.service.data.bean.reponse.CoinOffer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class CoinOfferViewClickListener implements View.OnClickListener {
    final CoinOfferAdapter adapter;
    final CoinOffer offer;
    final CoinOfferAdapter.CoinViewHolder viewHolder;
    final int position;
    final RecyclerView.ViewHolder holder;

    CoinOfferViewClickListener(CoinOfferAdapter.CoinViewHolder viewHolder, CoinOffer offer, CoinOfferAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.viewHolder = viewHolder;
        this.offer = offer;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View it) {
        // The listener is read at click time through the adapter's static accessor and skipped
        // when null; the tracking call runs in either case.
        CoinOfferAdapter.OnCoinOfferClickListener listener = CoinOfferAdapter.getCoinOfferClickListener(this.adapter);
        if(listener != null) {
            listener.onCoinOfferClick(this.offer);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
