package com.lanravio.service.util;

import android.view.View;

import d.a.d.a_2;

/**
 * Used as the final step of the blink in BlinkHelper.
 */
final class ViewHideAction implements a_2 {
    final View view;

    ViewHideAction(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Stops the animation before hiding, so the blink cannot keep redrawing the view.
        this.view.clearAnimation();
        this.view.invalidate();
        this.view.setVisibility(View.INVISIBLE);
    }
}
