/*
 * Relays clicks to QAActivity and hands over the tapped view, so onViewClicked can tell which one
 * it was.
 */
package com.lanravio.service.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click for btn_in_app_chats. The activity posts its page-change event and then
 * finishes.
 */
class QAInAppChatsClickListener extends DebouncingOnClickListener {
    final QAActivity_ViewBinding binding;
    final QAActivity activity;

    QAInAppChatsClickListener(QAActivity_ViewBinding binding, QAActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // A second tap before the main thread reopens the shared gate never arrives here.
        activity.onViewClicked(view);
    }
}
