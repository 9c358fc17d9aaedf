/*
 * Click handler that posts a ChangePageEvent(1, 0) on the default EventBus, closes the fragment's
 * over-limit popup, then reports the click to SensorsData.
 */
package com.lanravio.service.main.home;

import android.view.View;

import com.lanravio.service.entity.ChangePageEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

class ChangePageClickListener implements View.OnClickListener {
    final ViewFragment fragment;

    ChangePageClickListener(ViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        EventBus.getDefault().post(new ChangePageEvent(1, 0));
        // The popup field must be set whenever this listener can fire, because dismiss is called
        // on it without a null check.
        fragment.overLimitPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
