/*
 * Forwards a click to HelpCenterActivity; the class stores no view id, so where it is attached
 * decides its role.
 */
package com.lanravio.service.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click for a HelpCenterActivity view. onViewClicked picks the action by the view's id.
 */
class HelpCenterWhatsAppClickListener extends DebouncingOnClickListener {
    final HelpCenterActivity_ViewBinding binding;
    final HelpCenterActivity activity;

    HelpCenterWhatsAppClickListener(HelpCenterActivity_ViewBinding binding, HelpCenterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // A fast repeat tap is dropped by the shared gate before this call.
        activity.onViewClicked(view);
    }
}
