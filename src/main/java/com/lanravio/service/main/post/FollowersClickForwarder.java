/*
 * Adapter click listener that turns a tapped order item into an EventBus ItemClickEvent tagged
 * "Followers". Handling is left to whichever subscriber receives the event.
 */
package com.lanravio.service.main.post;

import com.lanravio.service.data.OrderItem;
import com.lanravio.service.entity.ItemClickEvent;
import com.lanravio.service.main.adapter.FollowerHeartOrderAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts every clicked order item under the "Followers" category; position is ignored.
 */
public final class FollowersClickForwarder implements FollowerHeartOrderAdapter.OnItemClickListener {
    FollowersClickForwarder() {
    }

    @Override
    public void onItemClick(OrderItem item, int position) {
        // Posted on the default bus. Which subscribers run, and on which thread, is decided by the
        // bus and its subscribers.
        EventBus.getDefault().post(new ItemClickEvent(item, "Followers"));
    }

}
