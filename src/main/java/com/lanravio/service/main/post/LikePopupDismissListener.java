/*
 * Ties PostFragment's likeLoadTimer and mediaLoadTimer to a popup. When the popup closes, any
 * running timer is cancelled and its field is set to null.
 */
package com.lanravio.service.main.post;

import android.widget.PopupWindow;

class LikePopupDismissListener implements PopupWindow.OnDismissListener {
    final PostFragment fragment;

    LikePopupDismissListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Stops both loaders. cancel also skips onFinish, and the null field tells later checks that
     * no timer is running.
     */
    @Override
    public void onDismiss() {
        // Each timer is checked on its own, so either one may already be null without affecting
        // the other.
        if (fragment.likeLoadTimer != null) {
            fragment.likeLoadTimer.cancel();
            fragment.likeLoadTimer = null;
        }
        if (fragment.mediaLoadTimer != null) {
            fragment.mediaLoadTimer.cancel();
            fragment.mediaLoadTimer = null;
        }
    }
}
