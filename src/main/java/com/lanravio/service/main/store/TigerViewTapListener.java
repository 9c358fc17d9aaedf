/*
 * Debounced ButterKnife click handler that passes each accepted click on its view to
 * TigerActivity.onViewClicked, along with the view that was clicked.
 */
package com.lanravio.service.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TigerViewTapListener extends DebouncingOnClickListener {
    final TigerActivity_ViewBinding binding;

    final TigerActivity activity;

    TigerViewTapListener(TigerActivity_ViewBinding binding, TigerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
