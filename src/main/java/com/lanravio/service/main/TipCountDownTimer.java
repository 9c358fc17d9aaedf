/*
 * Ends the stats tip started by StatsUpdateTask. onTick does nothing, so only the end time
 * matters.
 */
package com.lanravio.service.main;

import android.os.CountDownTimer;
import android.view.View;

class TipCountDownTimer
  extends CountDownTimer
{
  final StatsUpdateTask owner;
  
  TipCountDownTimer(StatsUpdateTask paramStatsUpdateTask, long millisInFuture, long countDownInterval)
  {
    super(millisInFuture, countDownInterval);
    this.owner = paramStatsUpdateTask;
  }
  
  @Override
  public void onFinish()
  {
    MainActivity localMainActivity = this.owner.activity;
    // The red dot is shown only if it exists and page 2 is not already showing.
    if ((localMainActivity.redDot != null) && (localMainActivity.mainViewPager.getCurrentItem() != 2)) {
      this.owner.activity.redDot.setVisibility(View.VISIBLE);
    }
    // The tip is hidden whether or not the red dot was shown. Hiding it again after a tap has no
    // further effect.
    this.owner.activity.tipLayout.setVisibility(View.GONE);
  }
  
  @Override
  public void onTick(long millisUntilFinished) {}
}
