/*
 * Animator listener that writes the final coin total into the fragment's coin counter on the UI
 * thread once an animation ends. Start, cancel and repeat are ignored.
 */
package com.lanravio.service.main.home;

import android.animation.Animator;

import com.lanravio.service.util.TaskExecutor;

class CoinAnimatorListener implements Animator.AnimatorListener {
    final ViewFragment fragment;
    /**
     * The total shown at the end is fixed at construction, so each animation needs its own
     * listener. Android also calls onAnimationEnd after a cancel, so the total is written in that
     * case too.
     */
    final int coinTotal;

    CoinAnimatorListener(ViewFragment fragment, int coinTotal) {
        this.fragment = fragment;
        this.coinTotal = coinTotal;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        TaskExecutor.INSTANCE.runOnUiThread(() -> {
            fragment.tvCoinCount.setText(String.valueOf(coinTotal));
        });
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
