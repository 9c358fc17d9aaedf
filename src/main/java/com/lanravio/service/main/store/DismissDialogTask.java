/*
 * Main-thread task run after a successful check-in that dismisses the host's check-in dialog only
 * when the host has one.
 */
package com.lanravio.service.main.store;

import android.app.Dialog;

final class DismissDialogTask implements Runnable {
    final CheckInObserver observer;

    DismissDialogTask(CheckInObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        Dialog dialog = this.observer.listener.host.getCheckInDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
