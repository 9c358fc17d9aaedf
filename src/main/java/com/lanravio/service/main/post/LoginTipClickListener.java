/*
 * Sends a debounced click on the login tip, wired by PostFragment_ViewBinding, to the fragment's
 * toLogin; UserInfoClickListener does the same for the user info layout.
 */
package com.lanravio.service.main.post;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginTipClickListener extends DebouncingOnClickListener {
    final PostFragment_ViewBinding binding;
    final PostFragment fragment;

    LoginTipClickListener(PostFragment_ViewBinding binding, PostFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toLogin();
    }
}
