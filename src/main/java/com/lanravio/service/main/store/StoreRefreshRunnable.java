package com.lanravio.service.main.store;

/**
 * Defers EarnCoinsFragment.runUpdateUserInfo for the fragment given at construction.
 */
final class StoreRefreshRunnable implements Runnable {

    final EarnCoinsFragment activity;

    StoreRefreshRunnable(EarnCoinsFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        EarnCoinsFragment.runUpdateUserInfo(activity);
    }
}
