/*
 * Posts each FollowerHeartOrderAdapter item click to the default EventBus as an ItemClickEvent
 * tagged "Hearts", dropping the position argument.
 */
package com.lanravio.service.main.post;

import com.lanravio.service.data.OrderItem;
import com.lanravio.service.entity.ItemClickEvent;
import com.lanravio.service.main.adapter.FollowerHeartOrderAdapter;

import org.greenrobot.eventbus.EventBus;

public final class HeartsClickForwarder implements FollowerHeartOrderAdapter.OnItemClickListener {
   HeartsClickForwarder() {
   }

   @Override
   public void onItemClick(OrderItem item, int position) {
      EventBus.getDefault().post(new ItemClickEvent(item, "Hearts"));
   }
}
