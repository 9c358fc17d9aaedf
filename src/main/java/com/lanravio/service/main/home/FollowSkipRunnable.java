package com.lanravio.service.main.home;

// LoginCallback.onSuccess
class FollowSkipRunnable implements Runnable {
    final LoginCallback owner;

    FollowSkipRunnable(LoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // One-shot guard: while followCheckDone is true, further runs neither skip nor show
        // the dialog.
        if (!owner.fragment.followCheckDone) {
            if (owner.fragment.tvSkip != null) {
                owner.fragment.tvSkip.performClick();
            }
            owner.fragment.showFullScreenDialog();
            owner.fragment.followCheckDone = true;
        }
    }
}
