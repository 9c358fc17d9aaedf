package com.lanravio.service.main.home;

// LikeCountCallback2.onFail
class LikeFailSkipRunnable implements Runnable {
    final LikeCountCallback2 owner;

    LikeFailSkipRunnable(LikeCountCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Skips the card and shows the dialog. onFail has already cleared the counter.
        if (owner.fragment.tvSkip != null) {
            owner.fragment.tvSkip.performClick();
        }
        owner.fragment.showFullScreenDialog();
    }
}
