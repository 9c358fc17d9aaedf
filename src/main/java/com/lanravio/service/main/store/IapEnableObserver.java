/*
 * Turns on in-app purchase mode for LotteryActivityBack when the request succeeds. It hides the
 * progress layout, sets isIap and paymentType to iap, and calls refreshTurntable, without playing
 * the coin animation that IapBalanceObserver plays.
 */
package com.lanravio.service.main.store;

import android.view.View;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;

import io.reactivex.disposables.Disposable;

class IapEnableObserver extends RxObserver<BaseBean<String>> {
    private final LotteryActivityBack activity;

    IapEnableObserver(final LotteryActivityBack activity) {
        this.activity = activity;
    }

    @Override
    public void OnDisposable(final Disposable d) {

    }

    @Override
    public void OnSuccess(final BaseBean<String> result) {
        this.activity.progressBarLayout.setVisibility(View.GONE);
        // isIap is set before the refresh because TurntableLoadObserver uses it to choose the iap
        // prize table.
        this.activity.isIap = true;
        this.activity.paymentType = "iap";
        this.activity.refreshTurntable();
    }

    @Override
    public void OnCompleted() {
        this.activity.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnFail(final String msg) {

    }
}
