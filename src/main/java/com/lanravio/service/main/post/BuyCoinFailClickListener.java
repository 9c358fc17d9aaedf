/*
 * Click handler that first dismisses the fragment's notEnoughCoinPopup and then posts the plain
 * string "buyCoinFail" on the default EventBus before tracking the click.
 */
package com.lanravio.service.main.post;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

class BuyCoinFailClickListener implements View.OnClickListener {
    final PostFragment fragment;

    /**
     * 监听充值失败弹窗的点击，并发送buyCoinFail事件
     */
    BuyCoinFailClickListener(PostFragment fragment) {
        this.fragment = fragment;
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        fragment.notEnoughCoinPopup.dismiss();
        // The payload is a String, so subscribers must match this exact text.
        EventBus.getDefault().post("buyCoinFail");

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
