/*
 * Debounced click listener for a second view in the binding. It calls the same onRlFollowClicked
 * handler as RlFollowClickListener and ignores which view was clicked.
 */
package com.lanravio.service.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FollowLayoutClickListener extends DebouncingOnClickListener {
    final ViewFragment_ViewBinding binding;
    final ViewFragment fragment;

    FollowLayoutClickListener(ViewFragment_ViewBinding binding, ViewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onRlFollowClicked();
    }
}
