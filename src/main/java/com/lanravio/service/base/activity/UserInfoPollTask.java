/*
 * Runs one polling step on the executor. While the activity's timerCount is below five, it
 * requests user info with a UserInfoLoadCallback. Otherwise it resets the count to zero and stops
 * the info timer.
 */
package com.lanravio.service.base.activity;

class UserInfoPollTask implements Runnable {
    final PollDispatchTask dispatchTask;

    UserInfoPollTask(PollDispatchTask task) {
        this.dispatchTask = task;
    }

    public void run() {
        if (this.dispatchTask.timerTask.activity.timerCount < 5) {
            this.dispatchTask.timerTask.activity.tikTokApp.getUserInfo(new UserInfoLoadCallback(this), false);
            return;
        }
        this.dispatchTask.timerTask.activity.timerCount = 0;
        this.dispatchTask.timerTask.activity.stopInfoTimer();
    }
}
