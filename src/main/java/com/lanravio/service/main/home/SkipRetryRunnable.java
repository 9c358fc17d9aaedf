package com.lanravio.service.main.home;

class SkipRetryRunnable implements Runnable {
    final LikeCountCallback3 owner;

    SkipRetryRunnable(LikeCountCallback3 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Same steps as SkipDelayRunnable: skip if bound, then show the dialog.
        if (owner.fragment.tvSkip != null) {
            owner.fragment.tvSkip.performClick();
        }
        owner.fragment.showFullScreenDialog();
    }
}
