/*
 * Does the same work as AppSettingsCoinObserver for a refresh request. A successful settings
 * response is posted on the default EventBus as a "coinChanged" ChangeCoinEvent, and
 * MainActivity's loading view is hidden once the stream completes or fails.
 */
package com.lanravio.service.main;

import android.view.View;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.entity.ChangeCoinEvent;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class AppSettingsCoinRefreshObserver extends RxObserver<BaseBean<AppSettings>> {
    final MainActivity activity;

    AppSettingsCoinRefreshObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCompleted() {
        // The loading view is hidden in both terminal callbacks, completion and failure, so it
        // comes down whichever way the request ends.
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
    public void OnSuccess(BaseBean<AppSettings> appSettingsBaseBean) {
        EventBus.getDefault().post(new ChangeCoinEvent("coinChanged", appSettingsBaseBean.getData()));
    }
}
