/*
 * Animator listener held by a LotteryBgRunnable. Each time an animation ends, it schedules
 * ButtonBgTask on the main thread 2500 ms later. This includes a cancelled animation, since
 * Android also calls onAnimationEnd after a cancel.
 */
package com.lanravio.service.main.store;

import android.animation.Animator;

import com.lanravio.service.util.TaskExecutor;

class AnimationEndListener implements Animator.AnimatorListener {
    final LotteryBgRunnable host;

    AnimationEndListener(LotteryBgRunnable lotteryBgRunnable) {
        this.host = lotteryBgRunnable;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        TaskExecutor.threadUtils.runOnMainDelayed(new ButtonBgTask(this), 2500L);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
