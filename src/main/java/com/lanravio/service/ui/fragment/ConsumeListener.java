/*
 * Callback for Play billing's consume call: on an OK response it packs the purchase's details and
 * the offer type into an Intent and passes it to the fragment's onPurchaseResult.
 */
package com.lanravio.service.ui.fragment;

import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

/**
 * After a successful consume, passes the token, order id, original JSON, signature and offer type
 * to onPurchaseResult with code 0.
 */
class ConsumeListener implements ConsumeResponseListener {

    final BaseBillingFragment fragment;

    final Purchase purchase;

    final String offerType;

    /**
     * fragment, purchase and offerType are fixed at creation and read only when the response
     * arrives.
     */
    ConsumeListener(
            BaseBillingFragment fragment,
            Purchase purchase,
            String offerType) {

        this.fragment = fragment;
        this.purchase = purchase;
        this.offerType = offerType;

    }

    @Override
    public void onConsumeResponse(
            BillingResult billingResult,
            String outToken) {

        if (billingResult == null) return;

        // A null or non-OK result is dropped without calling onPurchaseResult.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) return;

        Intent intent = new Intent();

        // outToken is the token the billing library reports as consumed.
        intent.putExtra("purchaseToken", outToken);
        // Unlike the acknowledge path, this one also carries the order id and the purchase token.
        intent.putExtra("orderId", purchase.getOrderId());
        intent.putExtra("originalJson", purchase.getOriginalJson());
        intent.putExtra("signature", purchase.getSignature());
        intent.putExtra("offerType", offerType);

        // Every result delivered has code 0; a failed consume leaves the fragment uncalled.
        fragment.onPurchaseResult(0, intent);
    }
}
