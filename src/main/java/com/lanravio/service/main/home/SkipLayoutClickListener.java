/*
 * Debounced click listener bound to a second view. It calls onTvSkipClicked, the same handler that
 * TvSkipClickListener uses for tvSkip, so both views behave alike.
 */
package com.lanravio.service.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SkipLayoutClickListener extends DebouncingOnClickListener {
    final ViewFragment_ViewBinding binding;
    final ViewFragment fragment;

    SkipLayoutClickListener(ViewFragment_ViewBinding binding, ViewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onTvSkipClicked();
    }
}
