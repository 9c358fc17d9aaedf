/*
 * Builds a Play Billing client for the fragment, with pending purchases enabled and a
 * PurchaseUpdateListener attached, and starts its connection. The client is stored on the fragment
 * before startConnection, so BillingSetupListener can reach it through this runnable's fragment
 * field.
 */
package com.lanravio.service.main.home;

import com.android.billingclient.api.BillingClient;
import com.lanravio.common.util.AppContextHolder;
import com.lanravio.service.ui.fragment.BaseBillingFragment;

class BillingClientInitRunnable implements Runnable {
    final ViewFragment fragment;

    BillingClientInitRunnable(ViewFragment viewFragment) {
        this.fragment = viewFragment;
    }

    @Override
    public void run() {
        BillingClient.Builder builder = BillingClient.newBuilder(AppContextHolder.INSTANCE.getAppContext());
        builder.enablePendingPurchases();
        builder.setListener(new PurchaseUpdateListener(this));
        ((BaseBillingFragment) this.fragment).billingClient = builder.build();
        ((BaseBillingFragment) this.fragment).billingClient.startConnection(new BillingSetupListener(this));
    }
}
