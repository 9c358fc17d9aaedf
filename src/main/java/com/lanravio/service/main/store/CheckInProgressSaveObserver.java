/*
 * RxObserver for the check-in progress request. Only OnSuccess acts: it copies the response's
 * CheckInProgress into the AppSettingsStore singleton.
 */
package com.lanravio.service.main.store;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.data.bean.reponse.CheckInProgress;

import io.reactivex.disposables.Disposable;

/**
 * Stores fetched check-in progress in AppSettingsStore. Failure, completion and disposal do
 * nothing, so a failed request leaves the stored value as it was.
 */
public final class CheckInProgressSaveObserver extends RxObserver<BaseBean<CheckInProgress>> {

  /**
   * Package-private, so instances are created only within this package.
   */
  CheckInProgressSaveObserver() {
  }

  @Override
  public void OnCompleted() {
  }

  @Override
  public void OnDisposable(Disposable d) {
  }

  @Override
  public void OnFail(String errorMsg) {
  }

  @Override
  public void OnSuccess(BaseBean<CheckInProgress> result) {
    // A null result or null data skips the write.
    if (result != null && result.getData() != null) {
      // The singleton is fetched only when there is data to write.
      AppSettingsStore appSettingsStore = AppSettingsStore.Companion.getInstance();
      CheckInProgress data = result.getData();
      appSettingsStore.setCheckInProgress(data);
    }
  }
}
