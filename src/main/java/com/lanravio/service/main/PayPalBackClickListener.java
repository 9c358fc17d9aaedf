/*
 * Routes a click on the PayPal page's back view to the activity's backClick. ButterKnife's
 * debouncing base ignores rapid repeat clicks, and the binding reference is kept but not used
 * here.
 */
package com.lanravio.service.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayPalBackClickListener extends DebouncingOnClickListener {
    final PayPalWebActivity_ViewBinding binding;

    final PayPalWebActivity activity;

    PayPalBackClickListener(PayPalWebActivity_ViewBinding binding, PayPalWebActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backClick();
    }
}
