/*
 * Receives the check-in progress response for MainActivity. A non-null payload is cached in the
 * shared AppSettingsStore.AppConfig singleton, and a null response or empty data is ignored
 * without touching the UI.
 */
package com.lanravio.service.main;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.data.bean.reponse.CheckInProgress;

import io.reactivex.disposables.Disposable;

class CheckInProgressObserver
  extends RxObserver<BaseBean<CheckInProgress>>
{
  final MainActivity activity;
  
  CheckInProgressObserver(MainActivity paramMainActivity)
  {
    super();
    this.activity = paramMainActivity;
  }
  
  @Override
  public void OnCompleted() {}
  
  @Override
  public void OnDisposable(Disposable disposable) {}
  
  @Override
  public void OnFail(String paramString)
  {
    // A failure hands control back to the activity's checkInProgress method rather than showing
    // anything here.
    this.activity.checkInProgress();
  }
  
  @Override
  public void OnSuccess(BaseBean<CheckInProgress> paramBaseBean)
  {
    if ((paramBaseBean != null) && (paramBaseBean.getData() != null)) {
      AppSettingsStore.AppConfig.get().setCheckInProgress(paramBaseBean.getData());
    }
  }
}
