/*
 * Debounced ButterKnife click handler that passes the clicked view to
 * OrderListActivity.onViewClicked. This lets one activity method tell the bound views apart by the
 * view it receives.
 */
package com.lanravio.service.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListViewClickListener extends DebouncingOnClickListener {
    final OrderListActivity_ViewBinding binding;

    final OrderListActivity activity;

    OrderListViewClickListener(OrderListActivity_ViewBinding binding, OrderListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
