/*
 * Handles a tap on the add-coins control in LotteryActivityBack. It logs an analytics event with
 * the activity as context, then posts a ChangePageEvent(1, 0) on the default EventBus so a
 * subscriber can switch pages.
 */
package com.lanravio.service.main.store;

import android.view.View;

import com.lanravio.service.entity.ChangePageEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

class AddCoinsTapListener implements View.OnClickListener {
    final LotteryActivityBack activity;

    AddCoinsTapListener(final LotteryActivityBack activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View view) {
        MobclickAgent.onEvent(activity, "addcoins_button_click");
        EventBus.getDefault().post(new ChangePageEvent(1, 0));
        // The click is reported to Sensors Data only after the event and page change have been
        // sent.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
