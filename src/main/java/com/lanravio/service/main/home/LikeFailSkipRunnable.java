/*
 * Runs after the baseline like check fails. It clicks the skip view if that view is still bound,
 * then opens the full-screen dialog on every run, with no one-shot guard.
 */
package com.lanravio.service.main.home;

// BaselineLikeCheckCallback.onFail
class LikeFailSkipRunnable implements Runnable {
    final BaselineLikeCheckCallback owner;

    LikeFailSkipRunnable(BaselineLikeCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.fragment.tvSkip != null) {
            owner.fragment.tvSkip.performClick();
        }
        owner.fragment.showFullScreenDialog();
    }
}
