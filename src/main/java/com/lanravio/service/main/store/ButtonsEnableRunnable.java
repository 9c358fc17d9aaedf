/*
 * Re-enables the held activity's three turntable buttons, which TurntableClickListener locks
 * before asking the wheel to start.
 */
package com.lanravio.service.main.store;

class ButtonsEnableRunnable implements Runnable {

    ButtonsEnableRunnable(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.btnGoTurntable.setClickable(true);
        activity.btnFreeTurnTable.setClickable(true);
        activity.btnBuyTurntable.setClickable(true);
    }

    final LotteryActivity activity;

}
