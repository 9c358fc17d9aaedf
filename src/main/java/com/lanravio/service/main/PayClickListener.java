/*
 * Pay button handler that starts payment for one coin offer, based on which of two checkboxes is
 * checked. With the PayPal box checked, it builds a PayPal coin URL for the offer through
 * NetworkUrl.generateUrlNew. If the PayPal app is installed, that URL opens in a browser;
 * otherwise it starts PayPalWebActivity for a result. With the coin box checked, it stores a
 * PaymentRequest built from the PAY_ENV metadata and the offer id, then calls forwardPair with the
 * coins offer type. If neither box is checked, only the click is tracked.
 */
package com.lanravio.service.main;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.net.NetworkUrl;
import com.lanravio.service.R;
import com.lanravio.service.data.bean.reponse.CoinOffer;
import com.lanravio.service.data.bean.request.PaymentRequest;
import com.lanravio.service.util.UrlBrowserLauncher;
import com.lanravio.service.widget.checkbox.SmoothCheckBox;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

final class PayClickListener implements View.OnClickListener {

    final CoinBuyActivity activity;
    final CoinOffer offer;
    final SmoothCheckBox paypalCheckBox;
    final SmoothCheckBox coinCheckBox;

    PayClickListener(CoinBuyActivity activity, SmoothCheckBox paypalCheckBox, CoinOffer offer, SmoothCheckBox coinCheckBox) {
        this.activity = activity;
        this.paypalCheckBox = paypalCheckBox;
        this.offer = offer;
        this.coinCheckBox = coinCheckBox;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // PayPal is checked first, so if both boxes were checked the coin path would not run.
        if (paypalCheckBox.isChecked()) {
            FrameLayout frameLayout = (FrameLayout) activity.findCachedView(R.id.progressBarLayout);
            // The overlay is hidden again in both branches once the URL is built.
            frameLayout.setVisibility(View.VISIBLE);
            String url = NetworkUrl.generateUrlNew(NetworkUrl.getBaseUrl() + "v1/paypal/coin?offerId=" + offer.offer_id, "get", activity);
            if (activity.hasPackage("com.paypal.android.p2pmobile", activity.getPackageManager())) {
                FrameLayout frameLayout2 = (FrameLayout) activity.findCachedView(R.id.progressBarLayout);
                frameLayout2.setVisibility(View.GONE);
                // "isLeftForPay" is broadcast before the browser opens.
                EventBus.getDefault().post("isLeftForPay");
                UrlBrowserLauncher.openInBrowser(activity, url);
            } else {
                FrameLayout frameLayout3 = (FrameLayout) activity.findCachedView(R.id.progressBarLayout);
                frameLayout3.setVisibility(View.GONE);
                // Without the PayPal app, the signed URL and the offer id go to PayPalWebActivity;
                // the result returns to the activity with request code 1009.
                Intent intent = new Intent(activity, PayPalWebActivity.class);
                intent.putExtra("offer_id", offer.offer_id);
                intent.putExtra("url", url);
                intent.putExtra("buyCoins", true);
                activity.startActivityForResult(intent, 1009);
            }
        } else if (coinCheckBox.isChecked()) {
            CoinBuyActivity.setPaymentRequest(activity, new PaymentRequest(DeviceUtils.getMetaData(activity, "PAY_ENV"), offer.offer_id));
            CoinBuyActivity.forwardPair(activity, offer.offer_id, "OFFER_TYPE_COINS");
            // The coin branch tracks the click itself and returns early, so every path reports the
            // click exactly once.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
