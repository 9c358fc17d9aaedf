/*
 * Unlike the other events here, both fields are public and not final, so receivers read or
 * reassign them directly.
 */
package com.lanravio.service.entity;

import com.lanravio.service.data.OrderItem;

/**
 * An offer row tapped in the "Followers", "Hearts" or "Subscribe" list.
 */
public class ItemClickEvent {
    public OrderItem orderItem;
    public String category;

    public ItemClickEvent(OrderItem orderItem, String category) {
        this.orderItem = orderItem;
        this.category = category;
    }
}
