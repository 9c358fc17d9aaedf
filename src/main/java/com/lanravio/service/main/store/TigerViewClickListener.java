/*
 * Debounced ButterKnife click handler that passes the clicked view to TigerActivity.onViewClicked.
 * That method can then act on each bound view by identity.
 */
package com.lanravio.service.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TigerViewClickListener extends DebouncingOnClickListener {
    final TigerActivity_ViewBinding binding;

    final TigerActivity activity;

    TigerViewClickListener(TigerActivity_ViewBinding binding, TigerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
