/*
 * Runnable that builds and shows a full-width popup over LotteryActivityBack with two actions. The
 * contact_us view closes the popup and opens FeedbackActivity. The refuel view only closes it. The
 * popup is focusable, closes on outside touches and resizes for the soft keyboard. Its height
 * comes from a stored preference.
 */
package com.lanravio.service.main.store;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lanravio.common.util.ScreenUtils;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.R;
import com.lanravio.service.main.account.FeedbackActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

class FeedbackPopupTask implements Runnable {
    final LotteryActivityBack activity;

    FeedbackPopupTask(final LotteryActivityBack activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final View popContentView = LayoutInflater.from(this.activity)
                .inflate(2131558556, null);

        // Width is the first element of ScreenUtils.getScreenSize and height is the SP_CONTENT_H
        // value from UserLoginPrefs, with 0 given as the default; the final true makes the popup
        // focusable so it can take keyboard input.
        final PopupWindow popupWindow = new PopupWindow(popContentView, ScreenUtils.getScreenSize(this.activity)[0],
                (int) UserLoginPrefs.getValue(this.activity, "SP_CONTENT_H", 0), true);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // On older Android versions a PopupWindow needs a background drawable before outside
        // touches will dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        final View contactView = popContentView.findViewById(R.id.contact_us);
        contactView.setOnClickListener(v -> {
            popupWindow.dismiss();
            final Bundle bundle = new Bundle();
            // The number 1008 is passed under the key type in the extras bundle for
            // FeedbackActivity to read.
            bundle.putInt("type", 1008);
            this.activity.openActivityWithExtras(FeedbackActivity.class, bundle);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        final View refuelView = popContentView.findViewById(R.id.refuel);
        refuelView.setOnClickListener(v -> {
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // tvGoHead is used as the anchor to supply the window token; Gravity.CENTER with zero
        // offsets centres the popup in that window.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(this.activity.tvGoHead, Gravity.CENTER, 0, 0);
        }
    }
}
