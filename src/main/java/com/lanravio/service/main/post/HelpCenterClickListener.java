/*
 * Click handler for the help entry of a popup: it dismisses the popup, starts HelpCenterActivity
 * from the fragment's activity and then reports the click to SensorsDataAutoTrackHelper.
 */
package com.lanravio.service.main.post;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.lanravio.service.main.account.HelpCenterActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class HelpCenterClickListener implements View.OnClickListener {
    final PopupWindow popupWindow;
    private final PostFragment fragment;

    HelpCenterClickListener(PostFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        popupWindow.dismiss();
        fragment.startActivity(new Intent(fragment.getActivity(), HelpCenterActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
