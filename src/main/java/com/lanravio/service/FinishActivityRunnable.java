/*
 * Finishes the LaunchActivity held by a PageLoginCallback, which schedules it with a 100 delay
 * after a successful login.
 */
package com.lanravio.service;

class FinishActivityRunnable implements Runnable {
    final PageLoginCallback outer;

    @Override
    public void run() {
        outer.activity.finish();
    }

    FinishActivityRunnable(PageLoginCallback outer) {
        this.outer = outer;
    }
}
