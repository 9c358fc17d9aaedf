package com.lanravio.service.main.home;

class ResetLikeSkipRunnable implements Runnable {
    final LikeCountCallback2 owner;

    ResetLikeSkipRunnable(LikeCountCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Clears the counter before skipping. Unlike the follow path, there is no one-shot guard.
        owner.fragment.unusedCounter = 0;
        if (owner.fragment.tvSkip != null) {
            owner.fragment.tvSkip.performClick();
        }
        owner.fragment.showFullScreenDialog();
    }
}
