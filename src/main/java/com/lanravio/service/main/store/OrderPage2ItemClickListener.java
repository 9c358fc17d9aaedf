/*
 * Row-click handler for the second order page. It opens FeedbackActivity with the clicked order's
 * orderId as an int extra; the row position is not used.
 */
package com.lanravio.service.main.store;

import android.os.Bundle;

import com.lanravio.service.data.bean.reponse.Order;
import com.lanravio.service.main.account.FeedbackActivity;
import com.lanravio.service.main.adapter.OrderHistoryAdapter;

class OrderPage2ItemClickListener implements OrderHistoryAdapter.OnOrderClickListener {
    final OrderPage2Fragment fragment;

    OrderPage2ItemClickListener(OrderPage2Fragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onOrderClick(Order order, int position) {
        // 处理订单点击事件
        // 传递参数到FeedbackActivity
        Bundle extras = new Bundle();
        // FeedbackActivity must read the value back under this same "orderId" key.
        extras.putInt("orderId", order.orderId);
        fragment.openActivityWithExtras(FeedbackActivity.class, extras);

    }
}
