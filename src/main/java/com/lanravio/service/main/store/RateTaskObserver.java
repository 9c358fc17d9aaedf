/*
 * Handles the server reply for the rate task. On success it logs an Umeng "storeFree" event tagged
 * "rate_task_success", posts a dialog runnable that carries the reply, sets the fragment's reward
 * source to "rate_task" and refreshes app settings. Apart from the analytics event it takes the
 * same steps as DownloadTaskObserver, and its failure, completion and disposal callbacks do
 * nothing.
 */
package com.lanravio.service.main.store;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.util.TaskExecutor;
import com.lanravio.service.data.viewmodel.AppSettingViewModel;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

public final class RateTaskObserver extends RxObserver<BaseBean<String>> {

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
        // Logged before the dialog is posted, so the event is recorded even if the later steps
        // fail.
        MobclickAgent.onEvent(fragment.getContext(), "storeFree", "rate_task_success");

        TaskExecutor.ThreadUtils.post(new RateTaskDialogRunnable(this, stringBaseBean));
        EarnCoinsFragment.setRewardSource(fragment, "rate_task");
        AppSettingViewModel vm = EarnCoinsFragment.getSettingViewModel(fragment);
        vm.refreshAppSetting();
    }

    final EarnCoinsFragment fragment;

    RateTaskObserver(EarnCoinsFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
