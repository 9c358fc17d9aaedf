/*
 * Observer for a payment request made from LotteryActivityBack. Success, completion and failure
 * each hide the progress layout, so the spinner clears whether the request succeeds or fails.
 */
package com.lanravio.service.main.store;

import android.view.View;

import com.lanravio.common.net.RxObserver;
import com.lanravio.service.data.bean.reponse.PaymentRes;

import io.reactivex.disposables.Disposable;

class PaymentObserver extends RxObserver<PaymentRes> {
    final LotteryActivityBack activity;

    PaymentObserver(final LotteryActivityBack activity) {
        this.activity = activity;
    }

    @Override
    public void OnDisposable(final Disposable d) {

    }

    @Override
    public void OnSuccess(final PaymentRes result) {
        this.activity.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnCompleted() {
        this.activity.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnFail(final String msg) {
        this.activity.progressBarLayout.setVisibility(View.GONE);
    }
}
