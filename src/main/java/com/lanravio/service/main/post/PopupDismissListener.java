/*
 * Calls the fragment's restoreWindow whenever the popup it is attached to is dismissed, whatever
 * caused the dismissal.
 */
package com.lanravio.service.main.post;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    private final PostFragment fragment;

    PopupDismissListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.restoreWindow();
    }
}
