/*
 * Sends clicks on the web page's back view to WebActivity.backClick, which finishes the activity.
 * ButterKnife's debouncing base drops rapid repeat clicks.
 */
package com.lanravio.service.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebActivityBackClickListener extends DebouncingOnClickListener {
    final WebActivity_ViewBinding binding;

    final WebActivity activity;

    WebActivityBackClickListener(WebActivity_ViewBinding binding, WebActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backClick();
    }
}
