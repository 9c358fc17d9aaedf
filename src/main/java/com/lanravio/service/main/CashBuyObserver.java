/*
 * Handles the response to a cash-buy request from CoinBuyActivity. On success it records
 * "cash_buy" as the pending token, asks the settings view model to refresh if one exists, and
 * opens the email dialog. On failure it instead stores the currently selected offer as the
 * activity's pending data.
 */
package com.lanravio.service.main;

import android.view.View;
import android.widget.FrameLayout;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.R;
import com.lanravio.service.data.viewmodel.AppSettingViewModel;

import io.reactivex.disposables.Disposable;

public final class CashBuyObserver extends RxObserver<BaseBean<String>> {
    final CoinBuyActivity activity;

    CashBuyObserver(CoinBuyActivity activity) {
        this.activity = activity;
    }


    @Override
    public void OnSuccess(BaseBean<String> stringBaseBean) {
        // CoinCountObserver reads this token as the get_way of its coin-success event and then
        // clears it.
        CoinBuyActivity.setPendingToken(activity, "cash_buy");
        AppSettingViewModel settingViewModel = CoinBuyActivity.getSettingViewModel(activity);
        if (null != settingViewModel) {
            settingViewModel.refreshAppSetting();
        }
        CoinBuyActivity.showEmailDialogFor(activity);
    }


    @Override
    public void OnFail(String errorMsg) {
        CoinBuyActivity.setPendingData(activity, CoinBuyActivity.getSelectedOffer(activity));
    }


    @Override
    public void OnDisposable(Disposable d) {}


    @Override
    public void OnCompleted() {
        FrameLayout frameLayout = (FrameLayout) activity
            .findCachedView(R.id.progressBarLayout);
        // This hides the progress overlay whether the call succeeded or failed.
        frameLayout.setVisibility(View.GONE);
    }
}
