package com.lanravio.service.main.post;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;

import d.a.b.b_2;

/**
 * Refreshes app settings after the request succeeds. Failure is ignored.
 */
class RefreshSettingObserver extends RxObserver<BaseBean<String>> {

    private final PostFragment fragment;

    RefreshSettingObserver(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSuccess(BaseBean<String> result) {
        // Skipped when appSettingViewModel is not set.
        if (fragment.appSettingViewModel != null) {
            fragment.appSettingViewModel.refreshAppSetting();
        }
    }

    @Override
    public void OnFail(String result) {

    }

    @Override
    public void OnDisposable(b_2 disposable) {

    }

    @Override
    public void OnCompleted() {

    }
}
