/*
 * Callback for Play billing's acknowledge call. It keeps the fragment, the purchase and an offer
 * type from creation, and on an OK response it builds an Intent of purchase data and hands it to
 * the fragment's onPurchaseResult.
 */
package com.lanravio.service.ui.fragment;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/**
 * After a successful acknowledge, passes the original JSON, signature and offer type to
 * onPurchaseResult with code 0. No token or order id is sent.
 */
class AcknowledgeListener implements AcknowledgePurchaseResponseListener {

    final BaseBillingFragment fragment;

    final Purchase purchase;

    final String offerType;

    /**
     * The purchase is the one being acknowledged; its JSON and signature are read only once the
     * response arrives.
     */
    AcknowledgeListener(
            BaseBillingFragment fragment,
            Purchase purchase,
            String offerType) {

        this.fragment = fragment;
        this.purchase = purchase;
        this.offerType = offerType;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

        if (billingResult == null) return;

        // A null or non-OK result is dropped without calling onPurchaseResult.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) return;

        // Logs the full purchase JSON at error level.
        Log.e(" acknowledgePurchase", this.purchase.getOriginalJson());

        // The Intent only carries extras and is never started.
        Intent intent = new Intent();

        intent.putExtra("originalJson", purchase.getOriginalJson());
        intent.putExtra("signature", purchase.getSignature());
        intent.putExtra("offerType", offerType);

        // 0 is the only code this listener sends, so the fragment hears only of successful
        // acknowledges.
        fragment.onPurchaseResult(0, intent);
    }
}
