/*
 * ButterKnife click handler that calls LotteryActivityBack.btnFreeTurnTable when the free spin
 * control is tapped, with DebouncingOnClickListener suppressing rapid repeat taps before doClick
 * is reached.
 */
package com.lanravio.service.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FreeTurntableClickListener extends DebouncingOnClickListener {
    final LotteryActivityBack_ViewBinding binding;
    final LotteryActivityBack activity;

    FreeTurntableClickListener(final LotteryActivityBack_ViewBinding binding, final LotteryActivityBack activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.btnFreeTurnTable();
    }
}
