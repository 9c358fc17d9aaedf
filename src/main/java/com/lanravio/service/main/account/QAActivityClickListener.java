/*
 * Forwards clicks to QAActivity.onViewClicked; ButterKnife's DebouncingOnClickListener drops
 * repeat taps until it re-enables clicks, so a rapid double tap acts once.
 */
package com.lanravio.service.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QAActivityClickListener extends DebouncingOnClickListener {
    final QAActivity_ViewBinding binding;
    final QAActivity activity;

    QAActivityClickListener(QAActivity_ViewBinding binding, QAActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
