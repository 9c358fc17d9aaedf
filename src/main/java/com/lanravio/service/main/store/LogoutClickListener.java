/*
 * Logout button handler for the bottom sheet from ShowBottomSheetTask. It closes the sheet if one
 * exists and logs out through the fragment's tikTokApp. It then broadcasts the string tiktokLogOut
 * on the default EventBus, refreshes user info through EarnCoinsFragment.runUpdateUserInfo, and
 * records a LOGOUT_SUCCESS analytics event.
 */
package com.lanravio.service.main.store;

import android.app.Dialog;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

final class LogoutClickListener implements View.OnClickListener {
    private final ShowBottomSheetTask holder;

    LogoutClickListener(final ShowBottomSheetTask holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(final View view) {
        final Dialog bottomSheet = EarnCoinsFragment.getBottomSheet(this.holder.fragment);
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
        this.holder.fragment.tikTokApp.logout();
        // The event is a plain String, so only subscribers whose handler takes a String receive
        // it.
        EventBus.getDefault().post("tiktokLogOut");
        EarnCoinsFragment.runUpdateUserInfo(this.holder.fragment);
        MobclickAgent.onEvent(this.holder.fragment.getContext(), "LOGOUT_SUCCESS");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
