/*
 * Handles taps on the fragment's account button. It branches on the login state of the fragment's
 * tikTokApp, read when the tap happens.
 */
package com.lanravio.service.main.store;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.lanravio.service.LaunchActivity;
import com.lanravio.service.tiktok.TikTokAppNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

/**
 * Nothing happens without a tikTokApp. A logged-out user is sent to LaunchActivity. A logged-in
 * user logs a "LOGOUT" event and gets the account bottom sheet.
 */
final class LoginOrLogoutClickListener implements View.OnClickListener {
    final EarnCoinsFragment host;

    LoginOrLogoutClickListener(EarnCoinsFragment host) {
        this.host = host;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        TikTokAppNew tikTokApp = this.host.tikTokApp;
        if (tikTokApp != null) {
            if (!tikTokApp.isLogin()) {
                // Both API-level branches start LaunchActivity with the same explicit intent,
                // built from the fragment's host activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.host.startActivity(new Intent(this.host.getActivity(), LaunchActivity.class));
                } else {
                    this.host.startActivity(new Intent(this.host.getActivity(), LaunchActivity.class));
                }
            } else {
                // Only the bottom sheet is shown and the "LOGOUT" event logged; no logout call is
                // made in this listener.
                EarnCoinsFragment.runShowBottomSheet(this.host);
                MobclickAgent.onEvent(this.host.getContext(), "LOGOUT");
            }
        }
        // Click tracking runs on every tap, including when tikTokApp is null and nothing else
        // happens.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
