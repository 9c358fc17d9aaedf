/*
 * Runs on the UI thread after the account request fails. Unless followCheckDone is already set, it
 * clicks skip if bound, opens the full-screen dialog and sets the flag, so this happens only once.
 */
package com.lanravio.service.main.home;

class LoginFailSkipRunnable implements Runnable {
    final LoginCallback owner;

    LoginFailSkipRunnable(LoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.fragment.followCheckDone) {
            if (owner.fragment.tvSkip != null) {
                owner.fragment.tvSkip.performClick();
            }
            owner.fragment.showFullScreenDialog();
            owner.fragment.followCheckDone = true;
        }
    }
}
