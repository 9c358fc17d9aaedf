package com.lanravio.service.main.home;

class SkipDelayRunnable implements Runnable {
    final LikeCountCallback3 owner;

    SkipDelayRunnable(LikeCountCallback3 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Skips the current card if tvSkip is bound, then shows the full-screen dialog.
        if (owner.fragment.tvSkip != null) {
            owner.fragment.tvSkip.performClick();
        }
        owner.fragment.showFullScreenDialog();
    }
}
