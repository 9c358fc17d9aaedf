/*
 * Per-tick consumer for BlinkHelper's timer that sets the view INVISIBLE and ignores the tick
 * value.
 */
package com.lanravio.service.util;

import android.view.View;

import io.reactivex.functions.Consumer;

final class ViewHideConsumer implements Consumer<Long> {
    final View view;

    ViewHideConsumer(View view) {
        this.view = view;
    }

    @Override
    public void accept(Long l) {
        this.view.setVisibility(View.INVISIBLE);
    }

}
