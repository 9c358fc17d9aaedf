/*
 * Opens TagStoreActivity when the coin area is tapped, then records the click; the same store
 * screen is where CopyTagsConfirmCallback sends users who hold fewer than 10 coins.
 */
package com.lanravio.service.watermark.home;

import android.content.Intent;
import android.view.View;

import com.lanravio.service.watermark.store.TagStoreActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class StoreClickListener implements View.OnClickListener {
    final HomeActivity activity;

    StoreClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Intent intent = new Intent(activity, TagStoreActivity.class);
        activity.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
