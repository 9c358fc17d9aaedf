/*
 * Debounced ButterKnife click handler that starts a turntable purchase by calling
 * LotteryActivity.buyTurntable. The same call runs whichever bound view was clicked.
 */
package com.lanravio.service.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LotteryBuyClickListener extends DebouncingOnClickListener {
    final LotteryActivity_ViewBinding binding;

    final LotteryActivity activity;

    LotteryBuyClickListener(LotteryActivity_ViewBinding binding, LotteryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.buyTurntable();
    }
}
