/*
 * Builds the prize wheel for LotteryActivityBack when a turntable request succeeds, then starts
 * spinning toward the slot the response chooses. Prize counts come from the AppSettings
 * turntable_task: the iap table when isIap is set, the coin table otherwise. The response also
 * supplies the description that LotteryResultCallback shows later. On failure the spin flag is
 * cleared, btnGoTurntable is re-enabled and the error is shown if the activity has focus.
 */
package com.lanravio.service.main.store;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.data.bean.reponse.TurnTableResult;
import com.lanravio.service.entity.PrizeEntity;
import com.lanravio.service.util.DialogHelper;

import io.reactivex.disposables.Disposable;

class TurntableLoadObserver extends RxObserver<BaseBean<TurnTableResult>> {
    private final LotteryActivityBack activity;

    TurntableLoadObserver(final LotteryActivityBack activity) {
        this.activity = activity;
    }

    @Override
    public void OnDisposable(final Disposable d) {

    }

    @Override
    public void OnSuccess(final BaseBean<TurnTableResult> result) {
        // Clearing first keeps repeated loads from appending a second set of nine prizes.
        this.activity.prizes.clear();
        if (this.activity.isIap) {
            // Each slot re-reads app settings and needs a turntable list with at least eight
            // entries, indexes 0 to 7; a shorter list throws IndexOutOfBoundsException.
            this.activity.prizes.add(new PrizeEntity(0, String.valueOf(
                    ((AppSettings) this.activity.configRepository.getAppSettings().a()).turntable_task.iap
                            .turntable.get(0).count)));
            this.activity.prizes.add(new PrizeEntity(1, String.valueOf(
                    ((AppSettings) this.activity.configRepository.getAppSettings().a()).turntable_task.iap
                            .turntable.get(1).count)));
            this.activity.prizes.add(new PrizeEntity(2, String.valueOf(
                    ((AppSettings) this.activity.configRepository.getAppSettings().a()).turntable_task.iap
                            .turntable.get(2).count)));
            // Wheel order differs from config order: with config counts [10,20,30,40,50,60,70,80]
            // the slots read 10,20,30,80,0,40,70,60,50, because slot 3 takes entry 7 and slots 5
            // to 8 take entries 3, 6, 5 and 4.
            this.activity.prizes.add(new PrizeEntity(3, String.valueOf(
                    ((AppSettings) this.activity.configRepository.getAppSettings().a()).turntable_task.iap
                            .turntable.get(7).count)));
            // Slot 4 is fixed at 0 rather than read from config, so eight config entries fill nine
            // slots.
            this.activity.prizes.add(new PrizeEntity(4, "0"));
            this.activity.prizes.add(new PrizeEntity(5, String.valueOf(
                    ((AppSettings) this.activity.configRepository.getAppSettings().a()).turntable_task.iap
                            .turntable.get(3).count)));
            this.activity.prizes.add(new PrizeEntity(6, String.valueOf(
                    ((AppSettings) this.activity.configRepository.getAppSettings().a()).turntable_task.iap
                            .turntable.get(6).count)));
            this.activity.prizes.add(new PrizeEntity(7, String.valueOf(
                    ((AppSettings) this.activity.configRepository.getAppSettings().a()).turntable_task.iap
                            .turntable.get(5).count)));
            this.activity.prizes.add(new PrizeEntity(8, String.valueOf(
                    ((AppSettings) this.activity.configRepository.getAppSettings().a()).turntable_task.iap
                            .turntable.get(4).count)));
        } else {
            // The coin table is placed into slots in the same order as the iap table above.
            this.activity.prizes.add(new PrizeEntity(0, String.valueOf(
                    ((AppSettings) this.activity.configRepository.getAppSettings().a()).turntable_task.coin
                            .turntable.get(0).count)));
            this.activity.prizes.add(new PrizeEntity(1, String.valueOf(
                    ((AppSettings) this.activity.configRepository.getAppSettings().a()).turntable_task.coin
                            .turntable.get(1).count)));
            this.activity.prizes.add(new PrizeEntity(2, String.valueOf(
                    ((AppSettings) this.activity.configRepository.getAppSettings().a()).turntable_task.coin
                            .turntable.get(2).count)));
            this.activity.prizes.add(new PrizeEntity(3, String.valueOf(
                    ((AppSettings) this.activity.configRepository.getAppSettings().a()).turntable_task.coin
                            .turntable.get(7).count)));
            this.activity.prizes.add(new PrizeEntity(4, "0"));
            this.activity.prizes.add(new PrizeEntity(5, String.valueOf(
                    ((AppSettings) this.activity.configRepository.getAppSettings().a()).turntable_task.coin
                            .turntable.get(3).count)));
            this.activity.prizes.add(new PrizeEntity(6, String.valueOf(
                    ((AppSettings) this.activity.configRepository.getAppSettings().a()).turntable_task.coin
                            .turntable.get(6).count)));
            this.activity.prizes.add(new PrizeEntity(7, String.valueOf(
                    ((AppSettings) this.activity.configRepository.getAppSettings().a()).turntable_task.coin
                            .turntable.get(5).count)));
            this.activity.prizes.add(new PrizeEntity(8, String.valueOf(
                    ((AppSettings) this.activity.configRepository.getAppSettings().a()).turntable_task.coin
                            .turntable.get(4).count)));
        }
        this.activity.lotteryView.setPrizes(this.activity.prizes);
        this.activity.lotteryView.init();

        // The response index serves as the list position and as the key into
        // lotteryView.lotteryIndexes, so it must be a valid index there; e.g. index 3 lands on
        // lotteryIndexes.get(3).
        final int position = result.getData().index;

        this.activity.lotteryView.setListPosition(position);
        this.activity.lotteryView.setLottery(this.activity.lotteryView.lotteryIndexes.get(position));
        this.activity.lotteryView.setStartFlags(true);
        this.activity.lotteryView.start();
        // description is stored after the spin starts; LotteryResultCallback shows it when the
        // spin ends.
        this.activity.description = result.getData().description;
    }

    @Override
    public void OnCompleted() {

    }

    @Override
    public void OnFail(final String msg) {
        this.activity.lotteryView.setStartFlags(false);
        this.activity.btnGoTurntable.setClickable(true);
        // The error dialog is skipped when the activity lacks window focus, e.g. behind another
        // dialog, so the message is then not shown.
        if (this.activity.hasWindowFocus()) {
            DialogHelper.showMessage(this.activity, msg, "OK");
        }
    }
}
