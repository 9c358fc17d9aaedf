/*
 * Debounced listener that routes FAQ taps to ViewFragment.toFAQ.
 */
package com.lanravio.service.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards FAQ clicks to toFAQ.
 */
class ToFaqClickListener extends DebouncingOnClickListener {
    final ViewFragment_ViewBinding binding;
    final ViewFragment fragment;

    ToFaqClickListener(ViewFragment_ViewBinding binding, ViewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener calls doClick and drops taps that arrive before it re-enables
     * itself.
     */
    @Override
    public void doClick(View p0) {
        fragment.toFAQ();
    }
}
