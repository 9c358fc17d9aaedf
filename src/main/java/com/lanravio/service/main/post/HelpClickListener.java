/*
 * Routes a debounced click on the help view, which PostFragment_ViewBinding wires up, to the
 * fragment's helpPop.
 */
package com.lanravio.service.main.post;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpClickListener extends DebouncingOnClickListener {
    final PostFragment_ViewBinding binding;
    final PostFragment fragment;

    HelpClickListener(PostFragment_ViewBinding binding, PostFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.helpPop();
    }
}
