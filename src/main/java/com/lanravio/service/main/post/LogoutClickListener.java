/*
 * Handles the sheet's log-out button. It closes the bottom sheet if one exists, logs out of
 * tikTokApp, refreshes the fragment's user info, posts "tiktokLogOut" and records LOGOUT_SUCCESS,
 * with the logout running before the refresh and the broadcast.
 */
package com.lanravio.service.main.post;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

class LogoutClickListener implements View.OnClickListener {
    private final ShowSheetRunnable owner;

    LogoutClickListener(ShowSheetRunnable owner) {
        this.owner = owner;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (owner.fragment.bottomSheet != null) {
            owner.fragment.bottomSheet.dismiss();
        }
        owner.fragment.tikTokApp.logout();
        owner.fragment.refreshUserInfo();
        EventBus.getDefault().post("tiktokLogOut");
        MobclickAgent.onEvent(owner.fragment.getContext(), "LOGOUT_SUCCESS");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
