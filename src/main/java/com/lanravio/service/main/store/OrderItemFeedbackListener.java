/*
 * Opens FeedbackActivity for an order tapped in the order history list, passing the order's id as
 * an extra through OrderPage1Fragment.
 */
package com.lanravio.service.main.store;

import android.os.Bundle;

import com.lanravio.service.data.bean.reponse.Order;
import com.lanravio.service.main.account.FeedbackActivity;
import com.lanravio.service.main.adapter.OrderHistoryAdapter;

class OrderItemFeedbackListener implements OrderHistoryAdapter.OnOrderClickListener {
    final OrderPage1Fragment fragment;

    OrderItemFeedbackListener(OrderPage1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOrderClick(Order order, int positon) {
        Bundle bundle = new Bundle();
        // The id goes under the key orderId, so the receiving screen must read it with that exact
        // key. The position argument plays no part in the result.
        bundle.putInt("orderId", order.orderId);
        fragment.openActivityWithExtras(FeedbackActivity.class, bundle);
    }
}
