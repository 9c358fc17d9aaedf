/*
 * Receives the result of the email bind started by BindEmailTask. On success it saves the bound
 * address in the user login preferences and posts a ShowInfoDialogTask to the main thread.
 * Failure, completion and disposal do nothing.
 */
package com.lanravio.service.main;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.util.TaskExecutor.ThreadUtils;

import io.reactivex.disposables.Disposable;

public final class EmailBindObserver extends RxObserver<BaseBean<String>> {
    final BindEmailTask task;

    EmailBindObserver(BindEmailTask task) {
        this.task = task;
    }


    @Override
    public void OnSuccess(BaseBean<String> stringBaseBean) {
        // The activity is reached through the task's listener, which is why BindEmailTask keeps a
        // reference to the confirm listener.
        UserLoginPrefs.putValue(task.listener.activity, "SP_USER_EMAIL", task.email);
        ThreadUtils.runOnMainThread(new ShowInfoDialogTask(this));
    }

    @Override
    public void OnFail(String errorMsg) {
    }

    @Override
    public void OnCompleted() {
    }


    @Override
    public void OnDisposable(Disposable d) {
    }
}
