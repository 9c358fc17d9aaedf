/*
 * Handles the server response to a purchase made from LotteryActivity. On success it records a
 * "lottery_cash_buy" source and "iap" pay type, marks the activity as purchased, hides the
 * progress layout, plays the coin animation and calls onPurchaseSuccess. It then refreshes app
 * settings with a LotterySettingsCallback, whose onSuccess does nothing. Completion only hides the
 * progress layout, and failure and disposal are ignored.
 */
package com.lanravio.service.main.store;

import android.view.View;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;

import io.reactivex.disposables.Disposable;

class IapAnimBuyObserver extends RxObserver<BaseBean<String>> {
    final LotteryActivity activity;

    IapAnimBuyObserver(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCompleted() {
        this.activity.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnDisposable(Disposable d2) {
    }

    @Override
    public void OnSuccess(BaseBean<String> rsp) {
        this.activity.buySource = "lottery_cash_buy";
        this.activity.progressBarLayout.setVisibility(View.GONE);
        this.activity.hasPurchased = true;
        this.activity.payType = "iap";
        this.activity.coinAnimationView.playAnimation();
        this.activity.onPurchaseSuccess();
        this.activity.appSettingViewModel.refreshAppSetting(new LotterySettingsCallback(this));
    }

    @Override
    public void OnFail(String errMsg) {
    }
}
