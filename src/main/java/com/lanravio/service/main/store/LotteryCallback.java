/*
 * Runs when the lottery wheel stops. It unlocks the three turntable buttons, refreshes app
 * settings and shows a dialog built from the activity's prize description.
 */
package com.lanravio.service.main.store;

import com.lanravio.service.util.DialogHelper;
import com.lanravio.service.util.PrizeTextFormatter;
import com.lanravio.service.widget.LotteryViewNew;

class LotteryCallback implements LotteryViewNew.OnLotteryFinishedListener {

    LotteryCallback(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLotteryFinished(int index) {
        activity.btnGoTurntable.setClickable(true);
        activity.btnFreeTurnTable.setClickable(true);
        activity.btnBuyTurntable.setClickable(true);

        activity.appSettingViewModel.refreshAppSetting();
        String text = PrizeTextFormatter.Companion.getText(activity.prizeDescription);
        // The "c1" token in the string resource is replaced with the formatted prize text;
        // prizeDescription is set by LotterySpinObserver just after it starts the spin.
        DialogHelper.showMessage(
                activity,
                activity.getString(2131821010).replace("c1", text)
                , "OK");
    }

    final LotteryActivity activity;

}
