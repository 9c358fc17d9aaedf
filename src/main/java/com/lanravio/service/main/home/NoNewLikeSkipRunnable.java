/*
 * UI-thread runnable posted by FeedLikeCheckCallback.success when the fetched count did not rise.
 * It reaches the fragment through its owner callback.
 */
package com.lanravio.service.main.home;

class NoNewLikeSkipRunnable implements Runnable {
    final FeedLikeCheckCallback owner;

    NoNewLikeSkipRunnable(FeedLikeCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Skips the current card if tvSkip is bound, then shows the full-screen dialog.
        if (owner.fragment.tvSkip != null) {
            owner.fragment.tvSkip.performClick();
        }
        // Shown even when tvSkip is null.
        owner.fragment.showFullScreenDialog();
    }
}
