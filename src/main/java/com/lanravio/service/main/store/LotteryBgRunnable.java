package com.lanravio.service.main.store;

/**
 * Calls butBg.g() first, then passes a() a listener that holds this runnable.
 */
class LotteryBgRunnable implements Runnable {
    LotteryBgRunnable(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.butBg.g();
        activity.butBg.a(new AnimationEndListener(this));
    }

    final LotteryActivity activity;

}
