/*
 * Compares freshly fetched follower and heart counts with the values cached in
 * AppSettingsStore.AppConfig and shows how much each grew in MainActivity's tip layout. It touches
 * views, so it must run on the main thread. When anything grew, the tip gets a click handler and a
 * roughly five-second TipCountDownTimer that later hides it.
 */
package com.lanravio.service.main;

import android.view.View;

import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.tiktok.TikTokUserInfoNew;

class StatsUpdateTask
  implements Runnable
{
  final MainActivity activity;
  final TikTokUserInfoNew.UserInfo userInfo;
  
  StatsUpdateTask(MainActivity paramMainActivity, TikTokUserInfoNew.UserInfo paramUserInfo)
  {
    this.activity = paramMainActivity;
    this.userInfo = paramUserInfo;
  }
  
  @Override
  public void run()
  {
    int followersIncreased;
    // Only a rise updates the cache. With 100 cached and 130 fetched, "30" is shown and 130 is
    // stored, so the next run with 130 shows nothing.
    if (this.userInfo.getStats().getFollowerCount() > AppSettingsStore.AppConfig.get().getFollowerCount())
    {
      this.activity.followAddNum.setText(String.valueOf(this.userInfo.getStats().getFollowerCount() - AppSettingsStore.AppConfig.get().getFollowerCount()));
      this.activity.followersLayout.setVisibility(View.VISIBLE);
      AppSettingsStore.AppConfig.get().setFollowerCount(this.userInfo.getStats().getFollowerCount());
      followersIncreased = 1;
    }
    else
    {
      // A drop or equal count leaves the cache untouched. With 130 cached, a fetch of 120 stores
      // nothing, and a later 135 shows 5.
      this.activity.followersLayout.setVisibility(View.GONE);
      followersIncreased = 0;
    }
    int heartsIncreased;
    if (this.userInfo.getStats().getHeartCount() > AppSettingsStore.AppConfig.get().getHeartCount())
    {
      this.activity.heartAddNum.setText(String.valueOf(this.userInfo.getStats().getHeartCount() - AppSettingsStore.AppConfig.get().getHeartCount()));
      this.activity.heartsLayout.setVisibility(View.VISIBLE);
      AppSettingsStore.AppConfig.get().setHeartCount(this.userInfo.getStats().getHeartCount());
      heartsIncreased = 1;
    }
    else
    {
      this.activity.heartsLayout.setVisibility(View.GONE);
      heartsIncreased = 0;
    }
    if ((followersIncreased == 0) && (heartsIncreased == 0))
    {
      this.activity.tipLayout.setVisibility(View.GONE);
    }
    else
    {
      // Recorded only when at least one count rose.
      AppSettingsStore.AppConfig.get().setTipShown(true);
      // the divider is only shown when both followers and hearts increased
      if ((followersIncreased != 0) && (heartsIncreased != 0)) {
        this.activity.mDivide.setVisibility(View.VISIBLE);
      } else {
        this.activity.mDivide.setVisibility(View.GONE);
      }
      this.activity.tipLayout.setVisibility(View.VISIBLE);
      this.activity.tipLayout.setOnClickListener(new TipClickListener(this));
      // The timer ticks every second but acts only in onFinish, after 5001 ms.
      new TipCountDownTimer(this, 5001L, 1000L).start();
    }
  }
}
