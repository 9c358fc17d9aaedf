/*
 * Receives in-app SKU details from the query in BillingSetupListener and writes each price into
 * the matching offers held by AppConfig: view offers, view-like offers, coin offers and the single
 * IAP offer. Each SKU is checked against all four sources, so an id found in several lists updates
 * each of them. After the loop the offers are saved once and "UpdateViewPrice" and
 * "UpdateViewLikePrice" are posted. A null or empty response changes, saves and posts nothing, so
 * stored prices stay as they were.
 */
package com.lanravio.service.main.home;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.lanravio.service.AppConfig;
import com.lanravio.service.data.bean.reponse.CoinOffer;
import com.lanravio.service.data.bean.reponse.ViewLikeOffer;
import com.lanravio.service.data.bean.reponse.ViewOffer;
import com.lanravio.service.util.PrizeTextFormatter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class ViewOfferPriceListener implements SkuDetailsResponseListener {
    final BillingSetupListener setupListener;

    ViewOfferPriceListener(BillingSetupListener billingSetupListener) {
        this.setupListener = billingSetupListener;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // Both lines log at error level under the "billing" tag; String.valueOf prints "null" for
        // a null list rather than throwing.
        Log.e("billing", "onSkuDetailsResponse");
        Log.e("billing", String.valueOf(list));
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Entries whose getSku() value is null are skipped. Otherwise it is compared with each
                // offer's offer_id or offerId.
                String sku = list.get(i).getSku();
                if (sku != null) {
                    // Each offer list is guarded separately, so a null or empty list skips only
                    // its own block and the other lists are still matched.
                    if (!(AppConfig.Companion.getInstance().getViewOffers() == null || AppConfig.Companion.getInstance().getViewOffers().size() <= 0)) {
                        int j = 0;
                        // The size is read from AppConfig on each pass and the scan does not stop
                        // at a match, so repeated offer_ids all get the price.
                        while (j < AppConfig.Companion.getInstance().getViewOffers().size()) {
                            if (sku.equals(((ViewOffer) AppConfig.Companion.getInstance().getViewOffers().get(j)).offer_id)) {
                                // The formatPrice result is used when it is non-empty. Otherwise
                                // the raw getPrice() value is stored, so a matching offer is always
                                // overwritten.
                                String formattedPrice = PrizeTextFormatter.Companion.formatPrice(list.get(i).getPrice());
                                if (!TextUtils.isEmpty(formattedPrice)) {
                                    ((ViewOffer) AppConfig.Companion.getInstance().getViewOffers().get(j)).originalPrice = formattedPrice;
                                } else {
                                    ((ViewOffer) AppConfig.Companion.getInstance().getViewOffers().get(j)).originalPrice = list.get(i).getPrice();
                                }
                            }
                            j++;
                        }
                    }
                    // View-like offers follow the same match and fallback rules as view offers,
                    // including the full scan.
                    if (!(AppConfig.Companion.getInstance().getViewLikeOffers() == null || AppConfig.Companion.getInstance().getViewLikeOffers().size() <= 0)) {
                        int j = 0;
                        while (j < AppConfig.Companion.getInstance().getViewLikeOffers().size()) {
                            if (sku.equals(((ViewLikeOffer) AppConfig.Companion.getInstance().getViewLikeOffers().get(j)).offer_id)) {
                                String formattedPrice = PrizeTextFormatter.Companion.formatPrice(list.get(i).getPrice());
                                if (!TextUtils.isEmpty(formattedPrice)) {
                                    ((ViewLikeOffer) AppConfig.Companion.getInstance().getViewLikeOffers().get(j)).originalPrice = formattedPrice;
                                } else {
                                    ((ViewLikeOffer) AppConfig.Companion.getInstance().getViewLikeOffers().get(j)).originalPrice = list.get(i).getPrice();
                                }
                            }
                            j++;
                        }
                    }
                    // Coin offers are matched by offer_id like the others. BillingSetupListener
                    // queried every coin id without a type filter, so any coin offer can be priced
                    // here.
                    if (!(AppConfig.Companion.getInstance().getCoinOffers() == null || AppConfig.Companion.getInstance().getCoinOffers().size() <= 0)) {
                        int j = 0;
                        while (j < AppConfig.Companion.getInstance().getCoinOffers().size()) {
                            if (sku.equals(((CoinOffer) AppConfig.Companion.getInstance().getCoinOffers().get(j)).offer_id)) {
                                // For example, if formatPrice returns an empty string for a price,
                                // the raw getPrice() string is stored unchanged as originalPrice.
                                String formattedPrice = PrizeTextFormatter.Companion.formatPrice(list.get(i).getPrice());
                                if (!TextUtils.isEmpty(formattedPrice)) {
                                    ((CoinOffer) AppConfig.Companion.getInstance().getCoinOffers().get(j)).originalPrice = formattedPrice;
                                } else {
                                    ((CoinOffer) AppConfig.Companion.getInstance().getCoinOffers().get(j)).originalPrice = list.get(i).getPrice();
                                }
                            }
                            j++;
                        }
                    }
                    // The single IAP offer is matched the same way and uses the same fallback to
                    // the raw getPrice() value.
                    if (AppConfig.Companion.getInstance().getIap() != null && sku.equals(AppConfig.Companion.getInstance().getIap().offerId)) {
                        String formattedPrice = PrizeTextFormatter.Companion.formatPrice(list.get(i).getPrice());
                        if (!TextUtils.isEmpty(formattedPrice)) {
                            AppConfig.Companion.getInstance().getIap().originalPrice = formattedPrice;
                        } else {
                            AppConfig.Companion.getInstance().getIap().originalPrice = list.get(i).getPrice();
                        }
                    }
                }
            }
            // One save after all SKUs are processed covers every list changed in this response.
            AppConfig.Companion.getInstance().saveOffers();
            // Two events are posted, one for view prices and one for view-like prices; no separate
            // event is posted for coin or IAP prices.
            EventBus.getDefault().post("UpdateViewPrice");
            EventBus.getDefault().post("UpdateViewLikePrice");
        }
    }
}
