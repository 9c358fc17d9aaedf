/*
 * Refreshes the fragment's app settings after a request succeeds, skipping the refresh when the
 * view model is null. The response body is ignored, and a failure has no effect.
 */
package com.lanravio.service.main.post;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;

import io.reactivex.disposables.Disposable;

class RefreshSettingObserver extends RxObserver<BaseBean<String>> {

    private final PostFragment fragment;

    RefreshSettingObserver(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSuccess(BaseBean<String> result) {
        if (fragment.appSettingViewModel != null) {
            fragment.appSettingViewModel.refreshAppSetting();
        }
    }

    @Override
    public void OnFail(String result) {

    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnCompleted() {

    }
}
