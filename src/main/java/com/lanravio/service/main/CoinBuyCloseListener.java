/*
 * Close handler for CoinBuyActivity that broadcasts a ChangeCoinEvent holding the latest app
 * settings, then finishes the activity.
 */
package com.lanravio.service.main;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.data.viewmodel.AppSettingViewModel;
import com.lanravio.service.entity.ChangeCoinEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

final class CoinBuyCloseListener implements View.OnClickListener {

    final CoinBuyActivity activity;

    CoinBuyCloseListener(CoinBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        EventBus eventBus = EventBus.getDefault();
        AppSettingViewModel settingViewModel = CoinBuyActivity.getSettingViewModel(activity);
        LiveData<AppSettings> appSettings;
        AppSettings settings;
        // The settings stay null if the view model is missing, if its LiveData is missing, or if
        // the LiveData has no value yet.
        if (settingViewModel != null && (appSettings = settingViewModel.getAppSettings()) != null) {
            settings = appSettings.getValue();
        } else {
            settings = null;
        }
        // The event is posted even when settings is null, so subscribers must handle a null
        // payload.
        eventBus.post(new ChangeCoinEvent("coinChanged", settings));
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
