/*
 * Observer for an in-app purchase request on LotteryActivityBack. On success it hides the progress
 * layout, switches the activity to IAP mode, plays the coin animation and reloads the turntable.
 * OnCompleted also hides the progress layout.
 */
package com.lanravio.service.main.store;

import android.view.View;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;

import io.reactivex.disposables.Disposable;

class IapBalanceObserver extends RxObserver<BaseBean<String>> {
    private final LotteryActivityBack activity;

    IapBalanceObserver(final LotteryActivityBack activity) {
        this.activity = activity;
    }

    @Override
    public void OnDisposable(final Disposable d) {

    }

    @Override
    public void OnSuccess(final BaseBean<String> result) {
        this.activity.progressBarLayout.setVisibility(View.GONE);
        // TurntableLoadObserver reads isIap to pick the iap prize table, so the flag is set before
        // refreshTurntable is called.
        this.activity.isIap = true;
        this.activity.paymentType = "iap";
        this.activity.coinAnimationView.play();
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
