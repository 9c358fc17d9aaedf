/*
 * Shows a failure passed on by HeartObserver, running on the UI thread after skipping to the next
 * item.
 */
package com.lanravio.service.main.home;

import com.lanravio.common.util.ToastUtils;

class ErrorHandlerRunnable implements Runnable {
    final HeartObserver owner;
    final String message;

    ErrorHandlerRunnable(HeartObserver heartObserver, String message) {
        this.owner = heartObserver;
        this.message = message;
    }

    @Override
    public void run() {
        // Clicking skip first advances the task, whether the failure is a limit or another error.
        if (this.owner.fragment.tvSkip != null) {
            this.owner.fragment.tvSkip.performClick();
        }
        // A "429" anywhere in the message opens the over-limit popup with only the first
        // occurrence removed. Any other message becomes a short toast.
        if (this.message.contains("429")) {
            this.owner.fragment.showOverLimitPopup(this.message.replaceFirst("429", ""));
        } else {
            ToastUtils.showShortToast(this.message);
        }
    }
}
