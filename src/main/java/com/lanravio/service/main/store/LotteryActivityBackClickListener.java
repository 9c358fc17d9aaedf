/*
 * Debounced ButterKnife click handler that sends a click on its bound view to
 * LotteryActivity.back. The clicked view is not passed on, so every bound view triggers the same
 * back action.
 */
package com.lanravio.service.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LotteryActivityBackClickListener extends DebouncingOnClickListener {
    final LotteryActivity_ViewBinding binding;

    final LotteryActivity activity;

    LotteryActivityBackClickListener(LotteryActivity_ViewBinding binding, LotteryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
