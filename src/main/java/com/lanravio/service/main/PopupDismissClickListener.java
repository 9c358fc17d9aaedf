/*
 * Click handler that dismisses the activity's coin popup and then reports the click to the Sensors
 * tracker; the popup must exist, because it is used without a null check.
 */
package com.lanravio.service.main;

import android.view.View;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class PopupDismissClickListener implements View.OnClickListener {

    final CoinBuyActivity activity;

    PopupDismissClickListener(CoinBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        PopupWindow popupWindow = CoinBuyActivity.getCoinPopup(activity);
        popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
