/*
 * Stateless shared task: each run asks the repository for check-in progress, passing a fresh
 * CheckInProgressSaveObserver.
 */
package com.lanravio.service.main.store;

import com.lanravio.service.data.RepositoryNewNew;

final class CheckInRequestRunnable implements Runnable {

  public static final CheckInRequestRunnable INSTANCE = new CheckInRequestRunnable();

  @Override
  public final void run() {
    RepositoryNewNew.getInstance()
        .getCheckInProgress(new CheckInProgressSaveObserver());
  }
}
