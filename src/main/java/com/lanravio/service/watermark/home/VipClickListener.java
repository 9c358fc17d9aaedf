/*
 * Opens TagVIPActivity when the VIP icon is tapped and records the click for analytics; on return
 * HomeActivity.onResume rereads the stored VIP flag and rebuilds which tags are locked.
 */
package com.lanravio.service.watermark.home;

import android.content.Intent;
import android.view.View;

import com.lanravio.service.watermark.vip.TagVIPActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class VipClickListener implements View.OnClickListener {
    final HomeActivity activity;

    VipClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Intent intent = new Intent(activity, TagVIPActivity.class);
        activity.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
