/*
 * Countdown that, on each tick, hands the remaining time to a CountdownTextRunnable on the UI
 * thread so the over-limit popup's text can be refreshed. onFinish does nothing.
 */
package com.lanravio.service.main.home;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lanravio.service.util.TaskExecutor;

class CountdownRefreshTimer extends CountDownTimer {
    final ViewFragment fragment;
    final TextView timeText;

    CountdownRefreshTimer(ViewFragment viewFragment, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.fragment = viewFragment;
        this.timeText = textView;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks are dropped unless the over-limit popup exists and is showing and the fragment is
        // still attached with a context.
        if (this.fragment.overLimitPopup != null && this.fragment.overLimitPopup.isShowing() && this.fragment.getContext() != null && this.fragment.isAdded()) {
            TaskExecutor.ThreadUtils.runOnUiThread(new CountdownTextRunnable(this, millisUntilFinished));
        }
    }
}
