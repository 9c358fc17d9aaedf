/*
 * Resets baselineLikeCount to 0, then clicks skip if the view is bound and opens the full-screen
 * dialog. Unlike the follow runnables, it has no one-shot guard.
 */
package com.lanravio.service.main.home;

class ResetLikeSkipRunnable implements Runnable {
    final BaselineLikeCheckCallback owner;

    ResetLikeSkipRunnable(BaselineLikeCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.baselineLikeCount = 0;
        if (owner.fragment.tvSkip != null) {
            owner.fragment.tvSkip.performClick();
        }
        owner.fragment.showFullScreenDialog();
    }
}
