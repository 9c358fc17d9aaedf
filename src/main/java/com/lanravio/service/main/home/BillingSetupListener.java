/*
 * Once the billing connection reports setup finished, gathers product ids from the shared
 * AppConfig offer lists and sends two SKU detail queries on the fragment's billing client. The
 * first, of type inapp, covers view, view-like, coin and the single IAP offer; the second, of type
 * subs, covers subscribe offers. Results arrive asynchronously in ViewOfferPriceListener and
 * SubscribePriceListener, which write prices back into the same AppConfig offers. Both queries are
 * sent whatever response code the BillingResult carries.
 */
package com.lanravio.service.main.home;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.lanravio.service.AppConfig;
import com.lanravio.service.ui.fragment.BaseBillingFragment;
import com.lanravio.service.data.bean.reponse.CoinOffer;
import com.lanravio.service.data.bean.reponse.SubscribeOffer;
import com.lanravio.service.data.bean.reponse.ViewLikeOffer;
import com.lanravio.service.data.bean.reponse.ViewOffer;

import java.util.ArrayList;
import java.util.List;

class BillingSetupListener implements BillingClientStateListener {
    final BillingClientInitRunnable initTask;

    BillingSetupListener(BillingClientInitRunnable billingClientInitRunnable) {
        this.initTask = billingClientInitRunnable;
    }

    /**
     * Left empty, so a lost connection is not re-established by this listener.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Log.e("billing", "onBillingSetupFinished");
        List<String> skuList = new ArrayList<>();
        // View offers add only entries whose type equals "iap". Each offer's type must be
        // non-null, because equals is called on it.
        if (AppConfig.Companion.getInstance().getViewOffers() != null && AppConfig.Companion.getInstance().getViewOffers().size() > 0) {
            for (int i = 0; i < AppConfig.Companion.getInstance().getViewOffers().size(); i++) {
                if (((ViewOffer) AppConfig.Companion.getInstance().getViewOffers().get(i)).type.equals("iap")) {
                    skuList.add(((ViewOffer) AppConfig.Companion.getInstance().getViewOffers().get(i)).offer_id);
                }
            }
        }
        if (AppConfig.Companion.getInstance().getViewLikeOffers() != null && AppConfig.Companion.getInstance().getViewLikeOffers().size() > 0) {
            for (int i = 0; i < AppConfig.Companion.getInstance().getViewLikeOffers().size(); i++) {
                if (((ViewLikeOffer) AppConfig.Companion.getInstance().getViewLikeOffers().get(i)).type.equals("iap")) {
                    skuList.add(((ViewLikeOffer) AppConfig.Companion.getInstance().getViewLikeOffers().get(i)).offer_id);
                }
            }
        }
        // Every coin offer id is added, with no type filter.
        if (AppConfig.Companion.getInstance().getCoinOffers() != null && AppConfig.Companion.getInstance().getCoinOffers().size() > 0) {
            for (int i = 0; i < AppConfig.Companion.getInstance().getCoinOffers().size(); i++) {
                skuList.add(((CoinOffer) AppConfig.Companion.getInstance().getCoinOffers().get(i)).offer_id);
            }
        }
        // The single IAP id is added only when the IAP object exists and its offerId is neither
        // null nor empty.
        if (!(AppConfig.Companion.getInstance().getIap() == null || AppConfig.Companion.getInstance().getIap().offerId == null || TextUtils.isEmpty(AppConfig.Companion.getInstance().getIap().offerId))) {
            skuList.add(AppConfig.Companion.getInstance().getIap().offerId);
        }
        // The inapp query is sent whether or not skuList is empty; its results are handled by
        // ViewOfferPriceListener.
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList);
        params.setType("inapp");
        ((BaseBillingFragment) this.initTask.fragment).billingClient.querySkuDetailsAsync(params.build(), new ViewOfferPriceListener(this));
        // Every subscribe offer id is added, with no type filter.
        List<String> subsSkuList = new ArrayList<>();
        if (AppConfig.Companion.getInstance().getSubscribeOffers() != null && AppConfig.Companion.getInstance().getSubscribeOffers().size() > 0) {
            for (int i = 0; i < AppConfig.Companion.getInstance().getSubscribeOffers().size(); i++) {
                subsSkuList.add(((SubscribeOffer) AppConfig.Companion.getInstance().getSubscribeOffers().get(i)).offer_id);
            }
        }
        // The subs query runs independently of the inapp one, so the two price callbacks may
        // arrive in either order.
        SkuDetailsParams.Builder subsParams = SkuDetailsParams.newBuilder();
        subsParams.setSkusList(subsSkuList);
        subsParams.setType("subs");
        ((BaseBillingFragment) this.initTask.fragment).billingClient.querySkuDetailsAsync(subsParams.build(), new SubscribePriceListener(this));
    }
}
