/*
 * Completion callback that IapAnimBuyObserver passes to refreshAppSetting; its onSuccess is empty,
 * so a finished refresh triggers nothing here.
 */
package com.lanravio.service.main.store;

import com.lanravio.service.data.viewmodel.AppSettingViewModel;

class LotterySettingsCallback implements AppSettingViewModel.SuccessCallBack {
    final IapAnimBuyObserver observer;

    LotterySettingsCallback(IapAnimBuyObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onSuccess() {
    }
}
