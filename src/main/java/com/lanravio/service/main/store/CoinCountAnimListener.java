/*
 * Animator listener that writes a count, fixed when the listener is built, into the activity's
 * coin text view once the animation ends; its start, repeat and cancel callbacks do nothing.
 */
package com.lanravio.service.main.store;

import android.animation.Animator;

class CoinCountAnimListener implements android.animation.Animator.AnimatorListener {
    CoinCountAnimListener(LotteryActivity activity, int count) {
        this.activity = activity;
        coinCount = count;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Appending the int to a StringBuilder gives its decimal text, e.g. 250 becomes "250".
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
