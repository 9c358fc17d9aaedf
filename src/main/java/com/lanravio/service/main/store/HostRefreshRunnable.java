/*
 * Wraps EarnCoinsFragment.runUpdateUserInfo for one fragment, so the user-info refresh can be run
 * later as a Runnable.
 */
package com.lanravio.service.main.store;

final class HostRefreshRunnable implements Runnable {
    final EarnCoinsFragment host;

    HostRefreshRunnable(EarnCoinsFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {
        EarnCoinsFragment.runUpdateUserInfo(this.host);
    }
}
