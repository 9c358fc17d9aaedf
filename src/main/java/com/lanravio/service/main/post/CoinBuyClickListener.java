/*
 * Opens CoinBuyActivity from the fragment when the add-coins button is clicked. It logs the click
 * to MobclickAgent before opening the activity and hands the view to SensorsDataAutoTrackHelper as
 * the last step.
 */
package com.lanravio.service.main.post;

import android.view.View;

import com.lanravio.service.main.CoinBuyActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

class CoinBuyClickListener implements View.OnClickListener {
   final PostFragment fragment;

   CoinBuyClickListener(final PostFragment fragment) {
      this.fragment = fragment;
   }

   @SensorsDataInstrumented
   public void onClick(View view) {
      MobclickAgent.onEvent(this.fragment.getContext(), "addcoins_button_click");
      this.fragment.openActivity(CoinBuyActivity.class);
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }
}
