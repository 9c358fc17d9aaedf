/*
 * Writes one countdown value into the owning timer's TextView, running on the UI thread.
 */
package com.lanravio.service.main.home;

import com.lanravio.service.R;
import com.lanravio.service.util.TimeFormatter;

class CountdownTextRunnable implements Runnable {
    final CountdownRefreshTimer owner;
    final long remainingMillis;

    CountdownTextRunnable(CountdownRefreshTimer countdownRefreshTimer, long remainingMillis) {
        this.owner = countdownRefreshTimer;
        this.remainingMillis = remainingMillis;
    }

    @Override
    public void run() {
        // Attachment is checked again because the fragment may detach between the tick and this
        // run; getString needs a live activity.
        if (this.owner.fragment.isAdded() && this.owner.fragment.getActivity() != null && this.owner.fragment.getContext() != null) {
            // The "c1" placeholder in the barrage_text string is replaced with the formatted
            // remaining time.
            this.owner.timeText.setText(this.owner.fragment.getActivity().getString(R.string.barrage_text).replace("c1", TimeFormatter.formatCountdown(this.remainingMillis)));
        }
    }
}
