/*
 * Observes a request whose success only broadcasts "feedActions" on the default EventBus and whose
 * failure shows the server message as a short toast. Completion and disposal are ignored.
 */
package com.lanravio.service.main.home;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.common.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class FeedRefreshObserver extends RxObserver<BaseBean<String>> {
    final ViewFragment fragment;

    FeedRefreshObserver(ViewFragment viewFragment) {
        this.fragment = viewFragment;
    }

    @Override
    public void OnCompleted() {

    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnFail(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void OnSuccess(BaseBean<String> baseBean) {
        // The response body is not read; subscribers to the string event do the refresh.
        EventBus.getDefault().post("feedActions");
    }
}
