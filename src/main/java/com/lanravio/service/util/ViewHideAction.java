/*
 * Completion action for BlinkHelper's timer: stops the view's animation, requests a redraw and
 * leaves the view INVISIBLE.
 */
package com.lanravio.service.util;

import android.view.View;

import io.reactivex.functions.Action;

final class ViewHideAction implements Action {
    final View view;

    ViewHideAction(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.clearAnimation();
        this.view.invalidate();
        this.view.setVisibility(View.INVISIBLE);
    }
}
