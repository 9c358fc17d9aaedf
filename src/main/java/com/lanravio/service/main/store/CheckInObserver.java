/*
 * Handles the check-in reply. On success it dismisses the check-in dialog on the main thread and
 * sets the host's reward source to "check_in". It refreshes app settings when the host has a
 * settings ViewModel, then runs CheckInRequestRunnable.INSTANCE on the main thread 100 ms later.
 */
package com.lanravio.service.main.store;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.common.util.ToastUtils;
import com.lanravio.service.data.viewmodel.AppSettingViewModel;
import com.lanravio.service.util.TaskExecutor;

import io.reactivex.disposables.Disposable;

public final class CheckInObserver extends RxObserver<BaseBean<String>> {
    final CheckInClickListener listener;

    CheckInObserver(CheckInClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void OnSuccess(BaseBean<String> stringBaseBean) {
        TaskExecutor.threadUtils.runOnMain(new DismissDialogTask(this));
        this.listener.host.setRewardSource("check_in");
        AppSettingViewModel settingViewModel = this.listener.host.getSettingViewModel();
        // The ViewModel may be null; settings are then not refreshed, but the delayed runnable
        // below is still scheduled.
        if (settingViewModel != null) {
            settingViewModel.refreshAppSetting();
        }
        TaskExecutor.threadUtils.runOnMainDelayed(CheckInRequestRunnable.INSTANCE, 100L);
    }

    @Override
    public void OnFail(String errorMsg) {
        // The dialog stays open; the server's reason (or the network error) is shown.
        ToastUtils.showShortToast(errorMsg);
    }

    @Override
    public void OnDisposable(Disposable d) {
    }

    @Override
    public void OnCompleted() {
    }
}
