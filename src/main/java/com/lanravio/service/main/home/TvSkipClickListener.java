/*
 * Debounced click listener bound to tvSkip; each accepted click calls onTvSkipClicked. The skip
 * runnables' performClick calls on tvSkip also reach the fragment through this listener.
 */
package com.lanravio.service.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TvSkipClickListener extends DebouncingOnClickListener {
    final ViewFragment_ViewBinding binding;
    final ViewFragment fragment;

    TvSkipClickListener(ViewFragment_ViewBinding binding, ViewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onTvSkipClicked();
    }
}
