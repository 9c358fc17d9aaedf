/*
 * Behaves exactly like CoinCountAnimListener: when the animation ends, the count given at
 * construction goes into the activity's coin text view, and the other callbacks are empty.
 */
package com.lanravio.service.main.store;

import android.animation.Animator;

class CoinCountAnimListener2 implements android.animation.Animator.AnimatorListener {
    CoinCountAnimListener2(LotteryActivity activity, int count) {
        this.activity = activity;
        coinCount = count;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The int becomes its decimal text, e.g. 1200 shows as "1200".
        activity.tvCoinCount.setText((new StringBuilder()).append(coinCount).toString());
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    final int coinCount;
    final LotteryActivity activity;

}
