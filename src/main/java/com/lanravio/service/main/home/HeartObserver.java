/*
 * Handles the result of a heart request the same way FollowObserver handles a follow, but records
 * "heart" as the pending source. Failures are passed to ErrorHandlerRunnable on the UI thread.
 */
package com.lanravio.service.main.home;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.manager.CoinManager;
import com.lanravio.service.util.TaskExecutor;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class HeartObserver extends RxObserver<BaseBean<String>> {
    final ViewFragment fragment;

    HeartObserver(ViewFragment viewFragment) {
        this.fragment = viewFragment;
    }

    @Override
    public void OnCompleted() {

    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnFail(String message) {
        TaskExecutor.ThreadUtils.runOnUiThread(new ErrorHandlerRunnable(this, message));
    }

    @Override
    public void OnSuccess(BaseBean<String> baseBean) {
        this.fragment.pendingGetWay = "heart";
        EventBus.getDefault().post("feedActions");
        // Five coins are credited for each success. The one-time guide event fires when addCoins
        // returns more than 100 and the flag is still false.
        if (CoinManager.getInstance().addCoins(5) > 100 && !CoinManager.getInstance().isGuideLoginSmallAccount()) {
            CoinManager.getInstance().setGuideLoginSmallAccount(true);
            EventBus.getDefault().post("guideLoginSmallAccount");
        }
        // Unlike FollowObserver, the lambda is always posted here; tvSkip is checked for null only
        // inside it.
        TaskExecutor.ThreadUtils.runOnUiThread(() -> {
            if (this.fragment.tvSkip != null) {
                this.fragment.tvSkip.performClick();
            }
        });
    }
}
