/*
 * Fragment counterpart of ActivityPurchaseListener: routes each purchase update by response code
 * to the fragment's handlePurchase, a cancel message, or clearing billingStatus.
 */
package com.lanravio.service.ui.fragment;

import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

class PurchaseUpdateListener implements PurchasesUpdatedListener {

    final BaseBillingFragment fragment;
    final String offerType;

    PurchaseUpdateListener(
            BaseBillingFragment base,
            String offerType) {

        this.fragment = base;
        this.offerType = offerType;

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();

        // OK with purchases sends each one to handlePurchase; OK with an empty or null list
        // reaches none of the later branches' actions.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                this.fragment.handlePurchase(purchase, offerType);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            if (this.fragment.getContext() != null) {
                // The toast is skipped when the fragment was detached while the purchase screen
                // was open.
                Toast.makeText(this.fragment.getContext(), " purchase cancelled", Toast.LENGTH_SHORT).show();
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            // An empty billingStatus keeps BillingSetupListener from reconnecting.
            this.fragment.billingStatus = "";
        } else if (!"OFFER_TYPE_SUB".equals(offerType)) {

            // Only for one-time items: when the item is already owned, each unacknowledged
            // purchase is consumed through handlePurchase so it can be bought again; every other
            // code is ignored.
            if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED && purchases != null && purchases.size() > 0) {
                for (Purchase purchase : purchases) {
                    if (!purchase.isAcknowledged() && !"OFFER_TYPE_SUB".equals(offerType)) {
                        this.fragment.handlePurchase(purchase, offerType);
                    }
                }
            }
        }
    }
}
