/*
 * Called by LotteryViewNew when a spin lands. It re-enables both turntable buttons that
 * CoinTurntableClickListener locked, refreshes app settings, and shows the activity's stored
 * description in a dialog with an OK button.
 */
package com.lanravio.service.main.store;

import com.lanravio.service.util.DialogHelper;
import com.lanravio.service.widget.LotteryViewNew;

class LotteryResultCallback implements LotteryViewNew.ResultCallback {
    private final LotteryActivityBack activity;

    LotteryResultCallback(final LotteryActivityBack activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final int index) {
        this.activity.btnGoTurntable.setClickable(true);
        this.activity.btnFreeTurnTable.setClickable(true);
        this.activity.configRepository.refreshAppSetting();
        DialogHelper.showMessage(this.activity, activity.description, "OK");
    }
}
