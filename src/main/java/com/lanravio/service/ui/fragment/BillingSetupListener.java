/*
 * Connection callback for the client built by BaseBillingFragment.startBilling: on setup it
 * queries details of the one requested sku and passes them to SkuDetailsListener, and on
 * disconnect it restarts billing while the fragment's billingStatus is non-empty.
 */
package com.lanravio.service.ui.fragment;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

class BillingSetupListener implements BillingClientStateListener {

    final String sku;

    final BaseBillingFragment fragment;

    final String offerType;

    BillingSetupListener(
            BaseBillingFragment base,
            String sku,
            String offerType) {

        this.fragment = base;
        this.sku = sku;
        this.offerType = offerType;

    }

    @Override
    public void onBillingServiceDisconnected() {
        if (this.fragment.billingStatus == null || TextUtils.isEmpty(this.fragment.billingStatus))
            return;

        this.fragment.startBilling(this.sku, this.offerType);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // The query is sent without checking billingResult, unlike ActivityBillingSetupListener,
        // which stops and shows a message on a non-OK code.
        List<String> skuList = new ArrayList<>();

        skuList.add(sku);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

        // "subs" for OFFER_TYPE_SUB, "inapp" for any other offer type, null included.
        String type = "inapp";

        if ("OFFER_TYPE_SUB".equals(this.offerType)) {
            params.setSkusList(skuList);
            type = "subs";
        } else {
            params.setSkusList(skuList);
        }

        params.setType(type);

        this
                .fragment
                .billingClient
                .querySkuDetailsAsync(
                        params.build(),
                        new SkuDetailsListener(this));
    }
}
