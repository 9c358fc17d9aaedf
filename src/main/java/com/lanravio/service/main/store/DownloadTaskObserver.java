/*
 * Handles the server reply for the download task. On success it posts a dialog runnable that
 * carries the reply, sets the fragment's reward source to "download_task" and has the fragment's
 * AppSettingViewModel refresh settings. Its completion, disposal and failure callbacks are empty,
 * so a failed request changes nothing on screen.
 */
package com.lanravio.service.main.store;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.util.TaskExecutor;
import com.lanravio.service.data.viewmodel.AppSettingViewModel;

import io.reactivex.disposables.Disposable;

public final class DownloadTaskObserver extends RxObserver<BaseBean<String>> {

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
        TaskExecutor.ThreadUtils.post(new DownloadTaskDialogRunnable(this, stringBaseBean));
        EarnCoinsFragment.setRewardSource(fragment, "download_task");
        AppSettingViewModel vm = EarnCoinsFragment.getSettingViewModel(fragment);
        vm.refreshAppSetting();
    }

    final EarnCoinsFragment fragment;

    DownloadTaskObserver(EarnCoinsFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
