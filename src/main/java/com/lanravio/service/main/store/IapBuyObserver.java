/*
 * Same purchase flow as IapAnimBuyObserver, with two differences. On success it also sets
 * purchaseChannel to "iap" and plays no coin animation. Before refreshing app settings through an
 * AppSettingCallback, it marks the LotteryActivity as purchased, hides the progress layout and
 * calls onPurchaseSuccess. Completion hides the progress layout, and failures are ignored.
 */
package com.lanravio.service.main.store;

import android.view.View;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;

import io.reactivex.disposables.Disposable;

class IapBuyObserver extends RxObserver<BaseBean<String>> {
    final LotteryActivity activity;

    IapBuyObserver(LotteryActivity activity) {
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
        this.activity.purchaseChannel = "iap";
        this.activity.onPurchaseSuccess();
        this.activity.appSettingViewModel.refreshAppSetting(new AppSettingCallback(this));
    }

    @Override
    public void OnFail(String errMsg) {
    }
}
