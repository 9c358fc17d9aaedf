/*
 * Reacts to a tap on LotteryActivity's add-coins control: it logs a Umeng event, posts a
 * ChangePageEvent on the default EventBus for whichever subscriber switches pages, then reports
 * the click to Sensors Data.
 */
package com.lanravio.service.main.store;

import android.view.View;

import com.lanravio.service.entity.ChangePageEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

class AddCoinsClickListener implements View.OnClickListener {

  final LotteryActivity activity;

  AddCoinsClickListener(LotteryActivity activity) {
    this.activity = activity;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    MobclickAgent.onEvent(activity, "addcoins_button_click");
    EventBus.getDefault().post(new ChangePageEvent(1, 0));
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
