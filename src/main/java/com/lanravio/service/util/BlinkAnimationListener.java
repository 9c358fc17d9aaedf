/*
 * Animation listener that switches one view's visibility when the animation starts and when it
 * ends.
 */
package com.lanravio.service.util;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the blinking view while its animation runs and leaves it hidden once it ends (also when
 * ViewHideAction clears it).
 */
final class BlinkAnimationListener implements Animation.AnimationListener {
    final View view;

    BlinkAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE, so the hidden view keeps its place in the layout and its
        // neighbours do not shift.
        this.view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
