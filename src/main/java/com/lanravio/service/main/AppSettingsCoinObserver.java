package com.lanravio.service.main;

import android.view.View;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.entity.ChangeCoinEvent;

import d.a.b.b_2;

import org.greenrobot.eventbus.e_2;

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
    public void OnDisposable(b_2 disposable) {

    }

    @Override
    public void OnSuccess(BaseBean<AppSettings> appSettingsResponse) {
        e_2.a().b(new ChangeCoinEvent("coinChanged", appSettingsResponse.getData()));
    }
}
