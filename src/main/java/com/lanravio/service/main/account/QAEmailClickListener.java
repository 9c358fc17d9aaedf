package com.lanravio.service.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for the email row. It passes the clicked view to
 * QAActivity.onViewClicked(View), whose email_layout case opens the feedback form.
 */
class QAEmailClickListener extends DebouncingOnClickListener {
    final QAActivity_ViewBinding binding;
    final QAActivity activity;

    QAEmailClickListener(QAActivity_ViewBinding binding, QAActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
