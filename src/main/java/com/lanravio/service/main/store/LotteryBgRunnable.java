package com.lanravio.service.main.store;

/**
 * Calls butBg.playAnimation() first, then passes addAnimatorListener() a listener that holds this runnable.
 */
class LotteryBgRunnable implements Runnable {
    LotteryBgRunnable(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.butBg.playAnimation();
        activity.butBg.addAnimatorListener(new AnimationEndListener(this));
    }

    final LotteryActivity activity;

}
