/*
 * Handles a tap on the stats tip shown by StatsUpdateTask. It hides the tip, switches
 * MainActivity's view pager to page index 2 and reports the click to Sensors Data.
 */
package com.lanravio.service.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class TipClickListener
  implements View.OnClickListener
{
  final StatsUpdateTask owner;
  
  TipClickListener(StatsUpdateTask paramStatsUpdateTask)
  {
    this.owner = paramStatsUpdateTask;
  }
  
  @Override
  @SensorsDataInstrumented
  public void onClick(View paramView)
  {
    this.owner.activity.tipLayout.setVisibility(View.GONE);
    // The countdown keeps running after this. Its onFinish then sees page 2 current, skips the red
    // dot and hides the already hidden tip.
    this.owner.activity.mainViewPager.setCurrentItem(2);
    SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
  }
}
