/*
 * ButterKnife click handler that forwards a tap to LotteryActivityBack.buyTurntable, letting the
 * DebouncingOnClickListener base class filter out rapid repeat taps before doClick runs.
 */
package com.lanravio.service.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyTurntableClickListener extends DebouncingOnClickListener {
    final LotteryActivityBack_ViewBinding binding;
    final LotteryActivityBack activity;

    BuyTurntableClickListener(final LotteryActivityBack_ViewBinding binding, final LotteryActivityBack activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.buyTurntable();
    }
}
