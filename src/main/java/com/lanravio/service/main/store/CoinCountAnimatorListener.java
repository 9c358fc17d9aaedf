/*
 * Animator listener that writes a fixed coin total into the activity's tvCoinCount when an
 * animation ends, so the label shows the final number only after the animation.
 */
package com.lanravio.service.main.store;

import android.animation.Animator;

class CoinCountAnimatorListener implements Animator.AnimatorListener {
    private final LotteryActivityBack activity;
    private final int coinCount;

    CoinCountAnimatorListener(final LotteryActivityBack activity, final int coinCount) {
        this.activity = activity;
        this.coinCount = coinCount;
    }

    @Override
    public void onAnimationStart(final Animator animator) {

    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        // Concatenating with an empty string turns the captured int into its decimal text, e.g.
        // 250 becomes "250".
        this.activity.tvCoinCount.setText(coinCount + "");
    }

    @Override
    public void onAnimationCancel(final Animator animator) {

    }

    @Override
    public void onAnimationRepeat(final Animator animator) {

    }
}
