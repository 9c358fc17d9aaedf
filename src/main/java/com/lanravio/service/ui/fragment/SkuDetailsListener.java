/*
 * Takes the sku details from BillingSetupListener's query and launches the purchase screen for the
 * requested sku on the fragment's host activity; the outcome later arrives at
 * PurchaseUpdateListener.
 */
package com.lanravio.service.ui.fragment;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class SkuDetailsListener implements SkuDetailsResponseListener {

    final BillingSetupListener setupListener;

    SkuDetailsListener(BillingSetupListener setupListener) {

        this.setupListener = setupListener;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        SkuDetails selectedObj = null;

        // A null or empty list, or one without the requested sku, ends the flow with nothing shown
        // to the user.
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            for (SkuDetails skuSelectDetail : skuDetailsList) {
                // With duplicate matches the last entry is used.
                if (this.setupListener.sku.equals(skuSelectDetail.getSku())) {
                    selectedObj = skuSelectDetail;
                }
            }

            if (selectedObj != null) {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(selectedObj)
                        .build();

                // The fragment's current host activity is the one the purchase screen is launched
                // from.
                BillingResult responseCode = this
                        .setupListener
                        .fragment
                        .billingClient
                        .launchBillingFlow(this.setupListener.fragment.getActivity(), flowParams);

                if (responseCode == null) return;

                responseCode.getResponseCode();
            }
        }
    }
}
