/*
 * Handles the app-settings network result for MainActivity. On success it posts the settings on
 * the default EventBus as a "coinChanged" ChangeCoinEvent. Completion or failure hides the
 * activity's loading view.
 */
package com.lanravio.service.main;

import android.view.View;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.entity.ChangeCoinEvent;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class AppSettingsCoinObserver extends RxObserver<BaseBean<AppSettings>> {
    final MainActivity activity;

    AppSettingsCoinObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCompleted() {
        activity.mLoadView.setVisibility(View.GONE);
    }

    @Override
    public void OnFail(String message) {
        activity.mLoadView.setVisibility(View.GONE);
    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnSuccess(BaseBean<AppSettings> appSettingsResponse) {
        // Only completion and failure hide the loading view, so this callback just posts;
        // getData() is passed through without a null check.
        EventBus.getDefault().post(new ChangeCoinEvent("coinChanged", appSettingsResponse.getData()));
    }
}
