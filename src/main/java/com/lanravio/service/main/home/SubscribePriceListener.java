/*
 * Receives subscription SKU details and copies each returned price onto every subscribe offer in
 * AppConfig whose offer_id equals the SKU, using the PrizeTextFormatter result when there is one.
 * After the loop the offers are saved and "UpdateSubPrice" is posted, even when the list is null
 * or empty, so listeners get a signal on every response.
 */
package com.lanravio.service.main.home;

import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.lanravio.service.AppConfig;
import com.lanravio.service.data.bean.reponse.SubscribeOffer;
import com.lanravio.service.util.PrizeTextFormatter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class SubscribePriceListener implements SkuDetailsResponseListener {
    final BillingSetupListener setupListener;

    SubscribePriceListener(BillingSetupListener billingSetupListener) {
        this.setupListener = billingSetupListener;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String sku = list.get(i).getSku();
                // An entry is skipped when its getSku() value is null or the subscribe list is missing
                // or empty.
                if (!(sku == null || AppConfig.Companion.getInstance().getSubscribeOffers() == null || AppConfig.Companion.getInstance().getSubscribeOffers().size() <= 0)) {
                    // Every offer is scanned rather than stopping at the first match, so duplicate
                    // offer_ids all receive the price.
                    int j = 0;
                    while (j < AppConfig.Companion.getInstance().getSubscribeOffers().size()) {
                        if (sku.equals(((SubscribeOffer) AppConfig.Companion.getInstance().getSubscribeOffers().get(j)).offer_id)) {
                            // When formatPrice returns null or empty, the raw getPrice() string is
                            // stored instead.
                            String formattedPrice = PrizeTextFormatter.Companion.formatPrice(list.get(i).getPrice());
                            if (!TextUtils.isEmpty(formattedPrice)) {
                                ((SubscribeOffer) AppConfig.Companion.getInstance().getSubscribeOffers().get(j)).originalPrice = formattedPrice;
                            } else {
                                ((SubscribeOffer) AppConfig.Companion.getInstance().getSubscribeOffers().get(j)).originalPrice = list.get(i).getPrice();
                            }
                        }
                        j++;
                    }
                }
            }
        }
        // Saving and posting sit outside the list check, unlike ViewOfferPriceListener, which does
        // both only for a non-empty list.
        AppConfig.Companion.getInstance().saveSubscribeOffers();
        EventBus.getDefault().post("UpdateSubPrice");
    }
}
