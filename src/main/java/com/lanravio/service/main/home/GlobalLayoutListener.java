/*
 * Global layout listener that holds the fragment but whose onGlobalLayout does nothing.
 */
package com.lanravio.service.main.home;

import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ViewFragment fragment;

    GlobalLayoutListener(ViewFragment viewFragment) {
        this.fragment = viewFragment;
    }

    @Override
    public void onGlobalLayout() {
    }
}
