/*
 * Handles taps on an offer row: it forwards the item and its bind-time position to whatever
 * listener the adapter holds at that moment, then reports the click to the Sensors Data analytics
 * helper.
 */
package com.lanravio.service.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanravio.service.data.OrderItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

final class OrderItemClickListener implements View.OnClickListener {
    final OrderItem item;
    final List items;
    final OrderAdapter adapter;
    final int position;
    final RecyclerView.ViewHolder viewHolder;

    OrderItemClickListener(OrderItem item, List items, OrderAdapter adapter, int position, RecyclerView.ViewHolder viewHolder) {
        this.item = item;
        this.items = items;
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Read at click time, so a listener set or replaced after binding is used; with none set,
        // the tap is still reported to analytics.
        OrderAdapter.OnOrderItemClickListener listener = OrderAdapter.getListener(this.adapter);
        if (listener != null) {
            listener.onItemClick(item, this.position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
