/*
 * Handles the result of a follow request. On success it records "follow" as the pending source,
 * broadcasts "feedActions", credits five coins and advances to the next item through tvSkip. On
 * failure it also advances and then shows the error as a popup or a toast. A one-time
 * "guideLoginSmallAccount" event is posted when the coin call returns more than 100.
 */
package com.lanravio.service.main.home;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.common.util.ToastUtils;
import com.lanravio.service.manager.CoinManager;
import com.lanravio.service.util.TaskExecutor;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class FollowObserver extends RxObserver<BaseBean<String>> {
    final ViewFragment fragment;

    FollowObserver(ViewFragment viewFragment) {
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
        // Failures are handled on the UI thread, skip first. A message containing "429" opens the
        // over-limit popup with the first "429" removed, e.g. "429Try later" shows "Try later".
        TaskExecutor.ThreadUtils.runOnUiThread(() -> {
            if (this.fragment.tvSkip != null) {
                this.fragment.tvSkip.performClick();
            }
            if (message.contains("429")) {
                this.fragment.showOverLimitPopup(message.replaceFirst("429", ""));
            } else {
                ToastUtils.showShortToast(message);
            }
        });
    }

    @Override
    public void OnSuccess(BaseBean<String> baseBean) {
        // The source is stored on the fragment before the broadcast is posted.
        this.fragment.pendingGetWay = "follow";
        EventBus.getDefault().post("feedActions");
        // The guide flag limits the event to one post. For example, if addCoins returns 103 and
        // the flag is false, the flag is set and the event posted; later results above 100 skip
        // it.
        if (CoinManager.getInstance().addCoins(5) > 100 && !CoinManager.getInstance().isGuideLoginSmallAccount()) {
            CoinManager.getInstance().setGuideLoginSmallAccount(true);
            EventBus.getDefault().post("guideLoginSmallAccount");
        }
        // tvSkip is checked here and again on the UI thread, since it may be cleared before the
        // posted lambda runs.
        if (this.fragment.tvSkip != null) {
            TaskExecutor.ThreadUtils.runOnUiThread(() -> {
                if (this.fragment.tvSkip != null) {
                    this.fragment.tvSkip.performClick();
                }
            });
        }
    }
}
