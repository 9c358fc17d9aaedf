/*
 * Handles a tap on one tag row: a locked tag opens a dialog whose confirm button leads to the VIP
 * screen through VipUnlockCallback, while an unlocked tag goes to the adapter's listener.
 */
package com.lanravio.service.watermark.home;

import android.view.View;

import com.lanravio.service.util.DialogHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class TagItemClickListener implements View.OnClickListener {
    final WaterImageAdapter adapter;
    final WaterImageAdapter.TagItem tag;

    TagItemClickListener(WaterImageAdapter adapter, WaterImageAdapter.TagItem tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (tag.locked) {
            DialogHelper.showMessageWithCallback(adapter.context, "Unlock this watermark need Vip, Would you get vip?", "GoVip", new VipUnlockCallback(this));
        } else {
            // The listener stays null until setOnTagClickListener is called, and until then
            // unlocked taps are ignored.
            if (adapter.listener != null) {
                adapter.listener.onTagClick(tag);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
