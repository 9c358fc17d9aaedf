/*
 * Debounced ButterKnife click handler that calls LotteryActivity.btnFreeTurnTable for the free
 * turntable action. The same call runs whichever bound view was clicked.
 */
package com.lanravio.service.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LotteryFreeClickListener extends DebouncingOnClickListener {
    final LotteryActivity_ViewBinding binding;

    final LotteryActivity activity;

    LotteryFreeClickListener(LotteryActivity_ViewBinding binding, LotteryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.btnFreeTurnTable();
    }
}
