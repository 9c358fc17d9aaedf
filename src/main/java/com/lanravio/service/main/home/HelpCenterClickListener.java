/*
 * Tap handler that closes its popup, starts HelpCenterActivity and reports the click to analytics.
 */
package com.lanravio.service.main.home;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.lanravio.service.main.account.HelpCenterActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class HelpCenterClickListener implements View.OnClickListener {
    final ViewFragment fragment;
    final PopupWindow popupWindow;

    HelpCenterClickListener(ViewFragment viewFragment, PopupWindow popupWindow) {
        this.fragment = viewFragment;
        this.popupWindow = popupWindow;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.popupWindow.dismiss();
        // getActivity() serves as the Intent's context, so the fragment must be attached when the
        // tap arrives.
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), HelpCenterActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
