/*
 * Handles the server's turntable draw. On success it rebuilds the nine-slot prize list from app
 * settings, gives it to the wheel and its background view, points the wheel at the slot the server
 * picked, starts the spin and stores the prize text that LotteryCallback shows later. On failure
 * it keeps the wheel from starting, unlocks the buttons and shows the error if the window has
 * focus.
 */
package com.lanravio.service.main.store;

import android.view.View;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.util.DialogHelper;
import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.data.bean.reponse.TurnTableResult;
import com.lanravio.service.entity.PrizeEntity;

import io.reactivex.disposables.Disposable;

class LotterySpinObserver extends RxObserver<BaseBean<TurnTableResult>> {
    LotterySpinObserver(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCompleted() {
    }

    @Override
    public void OnDisposable(Disposable d) {
    }

    /**
     * Clears the start flag and unlocks the three buttons.
     */
    @Override
    public void OnFail(String errorMsg) {
        activity.lotteryView.setStartFlags(false);
        activity.btnGoTurntable.setClickable(true);
        activity.btnBuyTurntable.setClickable(true);
        activity.btnFreeTurnTable.setClickable(true);
        // Without window focus no dialog is shown; the unlock above happens either way.
        if (activity.hasWindowFocus())
            DialogHelper.showMessage(
                    activity,
                    errorMsg,
                    "OK");
    }

    @Override
    public void OnSuccess(BaseBean<TurnTableResult> bean) {
        // A null reply or null payload returns before anything changes, including rewardSource and
        // the prize list.
        if (bean == null)
            return;
        if (bean.getData() == null)
            return;
        activity.rewardSource = "lottery_turntable";
        // Cleared first so that each draw holds exactly nine entries instead of adding to the last
        // list.
        activity.prizeList.clear();
        // Slots 0-2 take settings entries 0-2, slot 3 takes entry 7, slot 4 is a fixed "0", and
        // slots 5, 6, 7 and 8 take entries 3, 6, 5 and 4. The turntable list therefore needs at
        // least eight entries, or get() throws.
        activity.prizeList.add(new PrizeEntity(0, String.valueOf(AppSettingsStore.accessor
                .getInstance().getSettings().turntable_task.iap.turntable.get(0).count)));
        activity.prizeList.add(new PrizeEntity(1, String.valueOf(AppSettingsStore.accessor
                .getInstance().getSettings().turntable_task.iap.turntable.get(1).count)));
        activity.prizeList.add(new PrizeEntity(2, String.valueOf(AppSettingsStore.accessor
                .getInstance().getSettings().turntable_task.iap.turntable.get(2).count)));
        activity.prizeList.add(new PrizeEntity(3, String.valueOf(AppSettingsStore.accessor
                .getInstance().getSettings().turntable_task.iap.turntable.get(7).count)));
        activity.prizeList.add(new PrizeEntity(4, "0"));
        activity.prizeList.add(new PrizeEntity(5, String.valueOf(AppSettingsStore.accessor
                .getInstance().getSettings().turntable_task.iap.turntable.get(3).count)));
        activity.prizeList.add(new PrizeEntity(6, String.valueOf(AppSettingsStore.accessor
                .getInstance().getSettings().turntable_task.iap.turntable.get(6).count)));
        activity.prizeList.add(new PrizeEntity(7, String.valueOf(AppSettingsStore.accessor
                .getInstance().getSettings().turntable_task.iap.turntable.get(5).count)));
        activity.prizeList.add(new PrizeEntity(8, String.valueOf(AppSettingsStore.accessor
                .getInstance().getSettings().turntable_task.iap.turntable.get(4).count)));
        activity.lotteryView.setPrizes(activity.prizeList);
        // The background view gets the same list plus a label made of coin.effect, a space and a
        // string resource; for example, an effect of 50 gives "50 " followed by that text.
        activity.lotteryViewBg.setPrizes(activity.prizeList,
                (new StringBuilder())
                        .append(AppSettingsStore.accessor.getInstance().getSettings().turntable_task.coin.effect)
                        .append(" ")
                        .append(activity.getResources().getString(2131820618))
                        .toString());
        activity.lotteryView.resetLottery();
        int index = bean.getData().index;
        activity.lotteryView.setListPosition(index);
        // The server index picks the list position and, through lotteryPositions, the value passed
        // to setLottery; an index outside lotteryPositions throws.
        activity.lotteryView.setLottery(activity.lotteryView.lotteryPositions.get(index).intValue());
        activity.lotteryView.setStartFlags(true);
        activity.lotteryView.setVisibility(View.VISIBLE);
        activity.lotteryView.startSpin();
        // Stored after startSpin; LotteryCallback reads it when the wheel finishes and builds its
        // message from it.
        activity.prizeDescription = bean.getData().description;
    }

    final LotteryActivity activity;

}
