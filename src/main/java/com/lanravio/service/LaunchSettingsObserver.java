/*
 * Each settings update is rebroadcast on the EventBus as a "coinChanged" ChangeCoinEvent. The
 * activity then finishes if its finishOnSettingsChange flag is set.
 */
package com.lanravio.service;

import androidx.lifecycle.Observer;

import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.entity.ChangeCoinEvent;

import org.greenrobot.eventbus.EventBus;

class LaunchSettingsObserver implements Observer<AppSettings> {
    final LaunchActivity activity;

    @Override
    public void onChanged(AppSettings appSettings) {
        EventBus.getDefault().post(new ChangeCoinEvent("coinChanged", appSettings));
        if (activity.finishOnSettingsChange) {
            activity.finish();
        }

    }

    LaunchSettingsObserver(LaunchActivity activity) {
        this.activity = activity;
    }
}
