/*
 * Deferred call that reads the observer chain only when run executes, so it uses whichever
 * activity the listener holds at that moment.
 */
package com.lanravio.service.main;

/**
 * Shows the info dialog for the activity reached through observer, task and listener.
 */
final class ShowInfoDialogTask implements Runnable {

    final EmailBindObserver observer;

    ShowInfoDialogTask(EmailBindObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        CoinBuyActivity.showInfoDialogFor(observer.task.listener.activity);
    }

}
