/*
 * Finishes the Facebook task flow. On success it queues a dialog with the server's message, tags
 * the fragment's reward source as "fb_task", and asks the fragment's AppSettingViewModel to reload
 * settings.
 */
package com.lanravio.service.main.store;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.util.TaskExecutor;
import com.lanravio.service.data.viewmodel.AppSettingViewModel;

import io.reactivex.disposables.Disposable;

/**
 * Handles the Facebook-task reward request. Completion, disposal and failure are ignored, so a
 * failed request shows nothing.
 */
public final class FbTaskObserver extends RxObserver<BaseBean<String>> {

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

        // The dialog is posted, while tagging the reward source and refreshing settings run in
        // this call.
        TaskExecutor.ThreadUtils.post(new FbTaskDialogRunnable(this, stringBaseBean));
        // EarnCoinsFragment's static accessors reach its state. The tag is set before
        // refreshAppSetting starts the reload.
        EarnCoinsFragment.setRewardSource(fragment, "fb_task");
        AppSettingViewModel vm = EarnCoinsFragment.getSettingViewModel(fragment);
        vm.refreshAppSetting();
    }

    /**
     * The fragment whose reward source, view model and Context this observer uses.
     */
    final EarnCoinsFragment fragment;

    FbTaskObserver(EarnCoinsFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
