/*
 * Timer callback that queues one UserInfoRetryTask on the shared executor for each tick, so the
 * request work runs off the Timer thread.
 */
package com.lanravio.service.base.activity;

import com.lanravio.service.util.TaskExecutor;

import java.util.TimerTask;

class UserInfoRetryTimerTask extends TimerTask {
    final BaseActivity activity;

    UserInfoRetryTimerTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TaskExecutor.executor.execute(new UserInfoRetryTask(this));
    }
}
