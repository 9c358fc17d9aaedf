/*
 * Receives purchase updates for a BaseActivity billing client and decides from the response code
 * whether each purchase goes on to handlePurchase for consuming or acknowledging. offerType is
 * fixed when startBilling builds the client.
 */
package com.lanravio.service.base.activity;

import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

class ActivityPurchaseListener implements PurchasesUpdatedListener {

    final BaseActivity activity;

    final String offerType;

    ActivityPurchaseListener(
            BaseActivity activity,
            String offerType) {

        this.activity = activity;
        this.offerType = offerType;
    }

    @Override
    public void onPurchasesUpdated(
            BillingResult billingResult,

            List<Purchase> purchases) {

        int code = billingResult.getResponseCode();

        // An OK result with an empty or null list falls through to the later branches and, for
        // that code, does nothing.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                activity.handlePurchase(purchase, offerType);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

            // Handle an error caused by a user cancelling the purchase flow.
            Toast.makeText(
                    activity,
                    " purchase cancelled",
                    Toast.LENGTH_LONG).show();

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            // Clearing billingStatus stops ActivityBillingSetupListener from reconnecting for this
            // sku.
            activity.billingStatus = "";
        } else if (!"OFFER_TYPE_SUB".equals(offerType)) {
            // For a one-time item that is already owned, each unacknowledged purchase is sent to
            // handlePurchase, which consumes it so it can be bought again; subscriptions and all
            // other codes are ignored.
            if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED && purchases != null && purchases.size() > 0) {
                for (Purchase purchase : purchases) {
                    if (!purchase.isAcknowledged() && !"OFFER_TYPE_SUB".equals(offerType)) {
                        activity.handlePurchase(purchase, offerType);
                    }
                }
            }
        }
    }
}
