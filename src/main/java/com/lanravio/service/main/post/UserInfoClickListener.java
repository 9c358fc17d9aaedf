/*
 * Forwards a debounced click on the user info layout, wired by PostFragment_ViewBinding, to the
 * fragment's toLogin, the same target as LoginTipClickListener.
 */
package com.lanravio.service.main.post;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoClickListener extends DebouncingOnClickListener {
    final PostFragment_ViewBinding binding;
    final PostFragment fragment;

    UserInfoClickListener(PostFragment_ViewBinding binding, PostFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toLogin();
    }
}
