/*
 * UI-thread runnable, posted by FeedLikeCheckCallback.onFail, that moves past the current card and
 * opens the full-screen dialog.
 */
package com.lanravio.service.main.home;

class LikeCheckFailSkipRunnable implements Runnable {
    /**
     * The callback that posted this runnable; its fragment supplies the views.
     */
    final FeedLikeCheckCallback owner;

    LikeCheckFailSkipRunnable(FeedLikeCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Same steps as NoNewLikeSkipRunnable: skip if bound, then show the dialog.
        if (owner.fragment.tvSkip != null) {
            owner.fragment.tvSkip.performClick();
        }
        owner.fragment.showFullScreenDialog();
    }
}
