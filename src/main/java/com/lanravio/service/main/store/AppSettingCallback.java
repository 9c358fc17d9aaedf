/*
 * Receives AppSettingViewModel success; it holds an IapBuyObserver, yet onSuccess does nothing.
 */
package com.lanravio.service.main.store;

import com.lanravio.service.data.viewmodel.AppSettingViewModel;

class AppSettingCallback implements AppSettingViewModel.SuccessCallBack {
  final IapBuyObserver host;

  AppSettingCallback(IapBuyObserver host) {
    this.host = host;
  }

  @Override
  public void onSuccess() {
  }

}
