/*
 * Forwards a click on one order row to the item-click listener held by a
 * FollowerHeartOrderAdapter, passing the row's order item and position, and then reports the click
 * to Sensors Data analytics.
 */
package com.lanravio.service.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanravio.service.data.OrderItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

final class ItemClickListener implements View.OnClickListener {
  /**
   * Values are captured when the listener is built, so the position passed on is the one known
   * then, not one looked up at click time.
   */
  ItemClickListener(OrderItem item, List items, FollowerHeartOrderAdapter adapter, int position, RecyclerView.ViewHolder holder) {
    this.item = item;
    this.items = items;
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view) {
    FollowerHeartOrderAdapter.OnItemClickListener onItemClickListener = FollowerHeartOrderAdapter.getListener(this.adapter);
    // With no listener registered, the click is only tracked.
    if (onItemClickListener != null) {
      onItemClickListener.onItemClick(this.item, this.position);
    }
    // Tracking runs after the callback, whether or not a listener exists.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private final OrderItem item;

  private final List items;

  private final FollowerHeartOrderAdapter adapter;

  private final int position;

  private final RecyclerView.ViewHolder holder;
}
