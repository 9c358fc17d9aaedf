/*
 * Timer callback that moves each tick off the Timer's own thread by queueing a PollDispatchTask on
 * the shared executor.
 */
package com.lanravio.service.base.activity;

import com.lanravio.service.util.TaskExecutor;

import java.util.TimerTask;

class PollTimerTask extends TimerTask {
    final BaseActivity activity;

    PollTimerTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TaskExecutor.executor.execute(new PollDispatchTask(this));
    }
}
