/*
 * Click handler for one coin offer. It restores the activity window, dismisses the confirm popup
 * if there is one, and opens the coin popup for the offer this listener was built with.
 */
package com.lanravio.service.main;

import android.view.View;
import android.widget.PopupWindow;

import com.lanravio.service.data.bean.reponse.CoinOffer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class OfferClickListener implements View.OnClickListener {

    final CoinBuyActivity activity;
    final CoinOffer offer;

    OfferClickListener(CoinBuyActivity activity, CoinOffer offer) {
        this.activity = activity;
        this.offer = offer;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // restoreWindow is also what PopupDismissListener calls when a popup closes.
        activity.restoreWindow();
        PopupWindow popupWindow = CoinBuyActivity.getConfirmPopup(activity);
        // The confirm popup may be null, so it is checked before it is dismissed.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        CoinBuyActivity.showCoinPopupFor(activity, offer);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
