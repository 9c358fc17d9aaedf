/*
 * Stores the unfollow reward amount from a coins response into MainActivity.purchaseCount, and
 * ignores completion, failure and disposal.
 */
package com.lanravio.service.main;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.data.bean.reponse.CoinsResponse;

import io.reactivex.disposables.Disposable;

class CoinsResponseObserver extends RxObserver<BaseBean<CoinsResponse>> {
    final MainActivity activity;

    CoinsResponseObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCompleted() {

    }

    @Override
    public void OnFail(String message) {

    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnSuccess(BaseBean<CoinsResponse> data) {
        // data.getData() is dereferenced directly, so a response without a payload throws here
        // instead of leaving purchaseCount unchanged.
        activity.purchaseCount = data.getData().unfollowRewardCoins;
    }
}
