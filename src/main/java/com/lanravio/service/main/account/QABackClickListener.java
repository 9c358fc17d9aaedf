/*
 * Debounced back-arrow listener created by QAActivity_ViewBinding. doClick forwards to
 * QAActivity's no-argument onViewClicked, which finishes the screen.
 */
package com.lanravio.service.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QABackClickListener extends DebouncingOnClickListener {
    final QAActivity_ViewBinding binding;
    final QAActivity activity;

    QABackClickListener(QAActivity_ViewBinding binding, QAActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
