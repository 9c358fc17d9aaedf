/*
 * Runs one retry step on the executor. Below five counted replies, it requests user info with a
 * UserInfoRetryCallback. At five or more, it resets timerCount to zero and stops the info timer.
 */
package com.lanravio.service.base.activity;

class UserInfoRetryTask implements Runnable {
    final UserInfoRetryTimerTask retryTimerTask;

    UserInfoRetryTask(UserInfoRetryTimerTask task) {
        this.retryTimerTask = task;
    }

    public void run() {
        if (this.retryTimerTask.activity.timerCount < 5) {
            this.retryTimerTask.activity.tikTokApp.getUserInfo(new UserInfoRetryCallback(this), false);
            return;
        }
        this.retryTimerTask.activity.timerCount = 0;
        this.retryTimerTask.activity.stopInfoTimer();
    }
}
