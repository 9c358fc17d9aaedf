/*
 * Applies the result of an order-list request to OrderPage1Fragment. A non-empty list is handed to
 * the fragment's adapter, and the empty-state text is shown only when the list is null or empty.
 * On completion the load-more indicator is turned off. The disposal and failure callbacks leave
 * the fragment unchanged.
 */
package com.lanravio.service.main.store;

import android.view.View;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.data.bean.reponse.Order;

import io.reactivex.disposables.Disposable;

import java.util.List;

class OrderListObserver extends RxObserver<BaseBean<List<Order>>> {
    final com.lanravio.service.main.store.OrderPage1Fragment fragment;

    OrderListObserver(com.lanravio.service.main.store.OrderPage1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnDisposable(Disposable b) {

    }

    @Override
    public void OnSuccess(BaseBean<List<Order>> listOrders) {
        List<Order> orders = listOrders.getData();
        // A null or empty result does not clear the adapter, so any orders shown earlier stay in
        // the list.
        if (orders != null && orders.size() > 0) {
            fragment.adapter.setOrders(orders);
        }
        fragment.tvEmpty.setVisibility(orders == null || orders.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void OnFail(String errorMsg) {

    }

    @Override
    public void OnCompleted() {
        // Turning off loading-more here ends the pull-to-load state that started the request.
        fragment.swipeToLoadLayout.setLoadingMore(false);
    }
}
