/*
 * Moves a poll timer's work onto the shared executor by running a UserInfoPollTask there.
 */
package com.lanravio.service.base.activity;

import com.lanravio.service.util.TaskExecutor;

class PollDispatchTask implements Runnable {
    final PollTimerTask timerTask;

    PollDispatchTask(PollTimerTask task) {
        this.timerTask = task;
    }

    public void run() {
        // Passes itself so the poll task can reach the activity through timerTask.
        TaskExecutor.executor.execute(new UserInfoPollTask(this));
    }
}
