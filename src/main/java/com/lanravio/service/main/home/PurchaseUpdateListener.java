/*
 * Purchase update listener registered on the billing client that BillingClientInitRunnable builds.
 * Its callback is empty, so purchase results sent to this client are not acted on here.
 */
package com.lanravio.service.main.home;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

class PurchaseUpdateListener implements PurchasesUpdatedListener {
    final BillingClientInitRunnable initTask;

    PurchaseUpdateListener(BillingClientInitRunnable billingClientInitRunnable) {
        this.initTask = billingClientInitRunnable;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
    }
}
