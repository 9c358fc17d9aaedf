/*
 * Forwards clicks to QAActivity; no view id is stored here, so its meaning comes from its
 * attachment.
 */
package com.lanravio.service.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click for tv_other. It passes the view to the id-dispatching onViewClicked handler.
 */
class QAOtherClickListener extends DebouncingOnClickListener {
    final QAActivity_ViewBinding binding;
    final QAActivity activity;

    QAOtherClickListener(QAActivity_ViewBinding binding, QAActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Skipped for taps that land while the shared debounce gate is closed.
        activity.onViewClicked(view);
    }
}
