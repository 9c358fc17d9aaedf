/*
 * Connection callback for the BillingClient that BaseActivity.startBilling creates. Once setup
 * succeeds it asks Google Play for details of the one requested sku and hands the answer to
 * ActivitySkuDetailsListener, which launches the purchase. On a dropped connection it starts the
 * whole sequence again for as long as the activity's billingStatus still holds a sku.
 */
package com.lanravio.service.base.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

class ActivityBillingSetupListener implements BillingClientStateListener {

    final String sku;

    final BaseActivity activity;

    final String offerType;

    ActivityBillingSetupListener(
            BaseActivity activity,
            String sku,
            String offerType) {

        this.activity = activity;
        this.sku = sku;
        this.offerType = offerType;

    }

    @Override
    public void onBillingServiceDisconnected() {
        // startBilling sets billingStatus to the sku and an ITEM_UNAVAILABLE purchase result
        // clears it, so that result stops these reconnects; each reconnect builds a fresh client.
        if (this.activity.billingStatus == null || TextUtils.isEmpty(this.activity.billingStatus))
            return;

        this.activity.startBilling(this.sku, this.offerType);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Without Google Play (e.g. BILLING_UNAVAILABLE) the user is told and no sku is queried.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Toast.makeText(activity, "Google Play billing is unavailable", Toast.LENGTH_LONG).show();
            return;
        }

        List<String> skuList = new ArrayList<>();
        skuList.add(this.sku);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // The type strings match the billing library's sku types: "subs" for OFFER_TYPE_SUB,
        // "inapp" for every other offer type, null included.
        String type = "inapp";
        if ("OFFER_TYPE_SUB".equals(offerType)) {
            params.setSkusList(skuList);
            type = "subs";
        } else {
            params.setSkusList(skuList);
        }
        params.setType(type);
        //	BillingClient.querySkuDetailsAsync()  查询可购买的商品
        this
                .activity
                .billingClient
                .querySkuDetailsAsync(
                        params.build(),
                        new ActivitySkuDetailsListener(this));
    }
}
