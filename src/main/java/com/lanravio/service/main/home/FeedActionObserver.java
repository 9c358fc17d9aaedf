/*
 * Handles the result of a feed action request: a success, whatever its payload, is posted as the
 * "feedActions" string event on the default EventBus, and a failure shows the returned message as
 * a short toast.
 */
package com.lanravio.service.main.home;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.common.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class FeedActionObserver extends RxObserver<BaseBean<String>> {
    private final ViewFragment fragment;

    FeedActionObserver(ViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSuccess(BaseBean<String> result) {
        EventBus.getDefault().post("feedActions");
    }

    @Override
    public void OnFail(String result) {
        ToastUtils.showShortToast(result);
    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnCompleted() {

    }
}
