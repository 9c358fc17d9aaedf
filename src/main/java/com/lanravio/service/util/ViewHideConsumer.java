package com.lanravio.service.util;

import android.view.View;

import d.a.d.d_2;

/**
 * The emitted Long is ignored.
 */
final class ViewHideConsumer implements d_2<Long> {
    final View view;

    ViewHideConsumer(View view) {
        this.view = view;
    }

    @Override
    public void accept(Long l) {
        // Every emission hides the view. The animation is left running.
        this.view.setVisibility(View.INVISIBLE);
    }

}
