/*
 * Passes a click to HelpCenterActivity; it stores no view id, so which view it serves depends only
 * on where it is attached.
 */
package com.lanravio.service.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click for a HelpCenterActivity view. It forwards to onViewClicked, which dispatches on
 * the view id.
 */
class HelpCenterBackClickListener extends DebouncingOnClickListener {
    final HelpCenterActivity_ViewBinding binding;
    final HelpCenterActivity activity;

    HelpCenterBackClickListener(HelpCenterActivity_ViewBinding binding, HelpCenterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Runs only while ButterKnife's shared debounce gate is open.
        activity.onViewClicked(view);
    }
}
