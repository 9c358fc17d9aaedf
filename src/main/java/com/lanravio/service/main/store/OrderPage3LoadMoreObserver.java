/*
 * Load-more handler for the third order page. On success, setOrders is called only when the new
 * page is non-empty, so an empty page leaves the adapter as it was. OnCompleted stops the
 * load-more indicator.
 */
package com.lanravio.service.main.store;

import android.view.View;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.data.bean.reponse.Order;

import io.reactivex.disposables.Disposable;

import java.util.List;

class OrderPage3LoadMoreObserver extends RxObserver<BaseBean<List<Order>>> {
    final OrderPage3Fragment fragment;

    OrderPage3LoadMoreObserver(OrderPage3Fragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void OnSuccess(BaseBean<List<Order>> listBaseBean) {
        List<Order> orders = listBaseBean.getData();
        if (orders!=null&&orders.size()>0) {
            fragment.adapter.setOrders(orders);
        }
        // tvEmpty is set from this page's data alone, whatever the adapter already holds.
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
        fragment.swipeToLoadLayout.setLoadingMore(false);
    }
}
