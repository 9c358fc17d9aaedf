/*
 * On a successful email save, stores the email held by the owning BindEmailTask in user prefs
 * under "SP_USER_EMAIL", using the fragment's context, and then posts a runnable that shows the
 * fragment's simple dialog; failure does nothing.
 */
package com.lanravio.service.main.store;

import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.util.TaskExecutor;

import io.reactivex.disposables.Disposable;

public final class EmailSaveObserver extends RxObserver<BaseBean<String>> {

    @Override
    public void OnCompleted() {
    }

    @Override
    public void OnDisposable(Disposable disposable) {
    }

    @Override
    public void OnFail(String errorMsg) {
    }

    @Override
    public void OnSuccess(BaseBean<String> stringBaseBean) {
        UserLoginPrefs.putValue(owner.parent.fragment.getContext(), "SP_USER_EMAIL", owner.email);

        // Posted after the prefs write, so the email is already stored when the dialog is queued.
        TaskExecutor.ThreadUtils.post(new EmailSaveRunnable(this));
    }

    final BindEmailTask owner;

    EmailSaveObserver(BindEmailTask bindEmailTask) {
        super();
        owner = bindEmailTask;
    }
}
