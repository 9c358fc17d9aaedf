/*
 * When run, asks EarnCoinsFragment to update the user info of the held fragment.
 */
package com.lanravio.service.main.store;

final class StoreRefreshRunnable implements Runnable {

    final EarnCoinsFragment fragment;

    StoreRefreshRunnable(EarnCoinsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        EarnCoinsFragment.runUpdateUserInfo(fragment);
    }
}
