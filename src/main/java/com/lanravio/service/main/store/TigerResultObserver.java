/*
 * Receives a spin result for TigerActivity. Every outcome hides the progress bar. Only a response
 * carrying a non-empty result list updates freeTimes, deducts coins when no free spin remains,
 * applies the result and shows it.
 */
package com.lanravio.service.main.store;

import android.view.View;

import com.lanravio.common.net.RxObserver;
import com.lanravio.service.data.bean.reponse.TigerRes;

import io.reactivex.disposables.Disposable;

class TigerResultObserver extends RxObserver<TigerRes> {
    final TigerActivity activity;

    TigerResultObserver(final TigerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnDisposable(final Disposable d) {

    }

    @Override
    public void OnSuccess(final TigerRes result) {
        this.activity.progressBar.setVisibility(View.GONE);
        if (result != null && result.getData() != null && result.getData().getResults() != null
                && result.getData().getResults().size() > 0) {
            this.activity.freeTimes = result.getData().getFreeTimes();
            // With freeTimes at 0 the spin is charged locally: coinCount drops by spinMultiplier
            // times spinCost, e.g. 1000 - 3 × 50 = 850, and the total label shows 850.
            if (this.activity.freeTimes == 0) {
                this.activity.coinCount = this.activity.coinCount - this.activity.spinMultiplier *
                        this.activity.spinCost;
                this.activity.userCoinNumTotal.setText(String.valueOf(this.activity.coinCount));
            }
            TigerActivity.applyTigerResult(this.activity, result);
            this.activity.showResult(result);
        }
    }

    @Override
    public void OnCompleted() {
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void OnFail(final String msg) {
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
