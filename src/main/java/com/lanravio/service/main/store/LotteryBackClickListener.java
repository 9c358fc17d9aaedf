/*
 * Debounced ButterKnife click handler for LotteryActivityBack that calls back on that activity for
 * each accepted click. The clicked view is ignored, so any bound view gives the same action.
 */
package com.lanravio.service.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LotteryBackClickListener extends DebouncingOnClickListener {
    final LotteryActivityBack_ViewBinding binding;

    final LotteryActivityBack activity;

    LotteryBackClickListener(LotteryActivityBack_ViewBinding binding, LotteryActivityBack activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
