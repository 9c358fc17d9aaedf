/*
 * Countdown that drives the timer dialog's time text. It picks the long format when the total is
 * over one hour and dismisses the dialog when time runs out.
 */
package com.lanravio.service.main.home;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lanravio.service.util.TimeFormatter;

class TimeLeftCountDownTimer extends CountDownTimer {
    final ViewFragment fragment;
    /**
     * Total duration in milliseconds. It chooses the format instead of millisInFuture, and it must
     * be non-null because it is unboxed on every tick.
     */
    final Long totalMillis;
    final TextView timeText;

    TimeLeftCountDownTimer(ViewFragment viewFragment, long millisInFuture, long countDownInterval, Long total, TextView timeLeft) {
        super(millisInFuture, countDownInterval);
        this.fragment = viewFragment;
        this.totalMillis = total;
        this.timeText = timeLeft;
    }

    @Override
    public void onFinish() {
        // The getContext() check keeps the dialog from being dismissed after the fragment has
        // detached.
        if (this.fragment.timerDialog != null && this.fragment.getContext() != null) {
            this.fragment.timerDialog.dismiss();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 3600000 ms is one hour. A total of 5400000 uses formatLong on every tick, even once
        // fewer than 3600000 ms remain, while a total of 1800000 uses formatShort.
        if (this.totalMillis.longValue() > 3600000) {
            if (this.timeText == null) {
                return;
            }
            this.timeText.setText(String.valueOf(TimeFormatter.formatLong(Long.valueOf(millisUntilFinished))));
            return;
        }
        if (this.timeText == null) {
            return;
        }
        this.timeText.setText(String.valueOf(TimeFormatter.formatShort(millisUntilFinished)));
    }
}
