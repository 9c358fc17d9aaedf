/*
 * Receives the third order page's refresh result. OnSuccess passes the response data to the
 * fragment's adapter and toggles tvEmpty. OnCompleted turns off the refreshing indicator. OnFail
 * does nothing, so after a failed request the adapter keeps its previous orders.
 */
package com.lanravio.service.main.store;

import android.view.View;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.data.bean.reponse.Order;

import io.reactivex.disposables.Disposable;

import java.util.List;

class OrderPage3RefreshObserver extends RxObserver<BaseBean<List<Order>>> {
    final OrderPage3Fragment fragment;

    OrderPage3RefreshObserver(OrderPage3Fragment fragment) {
            this.fragment=fragment;
    }

    @Override
    public void OnSuccess(BaseBean<List<Order>> listBaseBean) {
        // getData() is read once, so the adapter and the empty label act on the same list.
        List<Order> orders = listBaseBean.getData();
        // A null or empty response clears the adapter's earlier orders, and the empty label below
        // becomes visible.
        fragment.adapter.setOrders(orders);
        fragment.tvEmpty.setVisibility((orders == null || orders.size() == 0) ? View.VISIBLE : View.GONE);

    }

    @Override
    public void OnFail(String errorMsg) {

    }

    @Override
    public void OnDisposable(Disposable d) {

    }

    @Override
    public void OnCompleted() {
        fragment.swipeToLoadLayout.setRefreshing(false);
    }
}
