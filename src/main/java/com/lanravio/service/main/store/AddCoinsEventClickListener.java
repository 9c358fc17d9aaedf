/*
 * Click handler held by a LotteryActivity for its add-coins control; the activity only supplies
 * the Context for the Umeng event, and the page switch is left to whichever subscriber the default
 * EventBus delivers the ChangePageEvent to.
 */
package com.lanravio.service.main.store;

import android.view.View;

import com.lanravio.service.entity.ChangePageEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * Logs the add-coins click, then hands a ChangePageEvent(1, 0) to the default EventBus through
 * post().
 */
class AddCoinsEventClickListener implements View.OnClickListener {

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        MobclickAgent.onEvent(activity, "addcoins_button_click");
        EventBus.getDefault().post(new ChangePageEvent(1, 0));
        // Runs after the post, so the click is tracked once the page change has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    final LotteryActivity activity;

    AddCoinsEventClickListener(LotteryActivity activity) {
        this.activity = activity;
    }
}
