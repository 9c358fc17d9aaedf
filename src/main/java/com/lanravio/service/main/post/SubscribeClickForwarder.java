/*
 * Posts each OrderAdapter item click to the default EventBus as an ItemClickEvent tagged
 * "Subscribe", dropping the position argument.
 */
package com.lanravio.service.main.post;

import com.lanravio.service.data.OrderItem;
import com.lanravio.service.entity.ItemClickEvent;
import com.lanravio.service.main.adapter.OrderAdapter;

import org.greenrobot.eventbus.EventBus;

public final class SubscribeClickForwarder implements OrderAdapter.OnOrderItemClickListener {
   SubscribeClickForwarder() {
   }

   @Override
   public void onItemClick(OrderItem item, int position) {
      EventBus.getDefault().post(new ItemClickEvent(item, "Subscribe"));
   }
}
