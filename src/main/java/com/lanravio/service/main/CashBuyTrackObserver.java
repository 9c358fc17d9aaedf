/*
 * Handles the response to a tracked cash-buy request from CoinBuyActivity. A success sets
 * "cash_buy" as the pending token, opens the email dialog, refreshes app settings, broadcasts
 * "coinChanged" and logs a success analytics event. A failure stores the selected offer as pending
 * data, shows the error text as a toast and logs a failure event.
 */
package com.lanravio.service.main;

import android.view.View;
import android.widget.FrameLayout;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.common.util.ToastUtils;
import com.lanravio.service.R;
import com.lanravio.service.data.viewmodel.AppSettingViewModel;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public final class CashBuyTrackObserver extends RxObserver<BaseBean<String>> {
    final CoinBuyActivity activity;

    CashBuyTrackObserver(CoinBuyActivity activity) {
        this.activity = activity;
    }


    @Override
    public void OnSuccess(BaseBean<String> stringBaseBean) {
        // The token lets CoinCountObserver tag the next coin increase as coming from this
        // purchase, after which it clears it.
        CoinBuyActivity.setPendingToken(activity, "cash_buy");
        CoinBuyActivity.showEmailDialogFor(activity);
        AppSettingViewModel settingViewModel = CoinBuyActivity.getSettingViewModel(activity);
        if (null != settingViewModel) {
            settingViewModel.refreshAppSetting();
        }
        // A plain string is posted here, unlike the ChangeCoinEvent objects posted by the other
        // coin handlers.
        EventBus.getDefault().post("coinChanged");
        MobclickAgent.onEvent(activity,"CALL_BACK_SUCCESS");
    }


    @Override
    public void OnFail(String errorMsg) {
        CoinBuyActivity.setPendingData(activity, CoinBuyActivity.getSelectedOffer(activity));
        ToastUtils.showShortToast(errorMsg);
        MobclickAgent.onEvent(activity,"CALL_BACK_FAILED");
    }


    @Override
    public void OnDisposable(Disposable d) {}


    @Override
    public void OnCompleted() {
        FrameLayout frameLayout = (FrameLayout) activity
            .findCachedView(R.id.progressBarLayout);
        // The progress overlay is hidden on completion after either outcome.
        frameLayout.setVisibility(View.GONE);
    }
}
