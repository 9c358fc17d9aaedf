/*
 * Builds and shows a feedback popup over LotteryActivity each time it runs. The go-feedback button
 * dismisses the popup and opens FeedbackActivity with a type extra, while the close button only
 * dismisses it; both report the click to Sensors Data.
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

class FeedbackPopupRunnable implements Runnable {

  final LotteryActivity activity;

  FeedbackPopupRunnable(LotteryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    View contentView = LayoutInflater.from(activity).inflate(
        2131558556, null);
    final int[] sizes = ScreenUtils.getScreenSize(activity);
    // Width is the first value from getScreenSize; height is the stored SP_CONTENT_H value, read
    // with 0 as its default; the final true makes the popup focusable.
    PopupWindow popInput = new PopupWindow(contentView, sizes[0],
        (int) UserLoginPrefs.getValue(activity, "SP_CONTENT_H",
            0), true);
    popInput.setOutsideTouchable(true);
    popInput.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    popInput.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    // setOutsideTouchable relies on a background being set for outside taps to dismiss the popup.
    popInput.setBackgroundDrawable(new BitmapDrawable());
    contentView.findViewById(R.id.tv_go_feedback).setOnClickListener(v -> {
      popInput.dismiss();
      Bundle bundle = new Bundle();
      bundle.putInt("type", 1008);
      activity.openActivityWithExtras(FeedbackActivity.class,
          bundle);
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    contentView.findViewById(R.id.btn_close).setOnClickListener(v -> {
      popInput.dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    // The popup is new on each run, so this check passes; tvGoHead only supplies the window to
    // show in, and the popup is centred there.
    if (!popInput.isShowing()) {
      popInput.showAtLocation(activity.tvGoHead, Gravity.CENTER, 0, 0);
    }
  }
}
