package com.lanravio.service.main.home;

// LoginCallback.onSuccess
class FollowSkipRunnable implements Runnable {
    final LoginCallback owner;

    FollowSkipRunnable(LoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // One-shot guard: while isCoinRewardPending is true, further runs neither skip nor show
        // the dialog.
        if (!owner.fragment.isCoinRewardPending) {
            if (owner.fragment.tvSkip != null) {
                owner.fragment.tvSkip.performClick();
            }
            owner.fragment.showFullScreenDialog();
            owner.fragment.isCoinRewardPending = true;
        }
    }
}
