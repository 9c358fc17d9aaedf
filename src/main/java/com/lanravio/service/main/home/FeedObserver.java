/*
 * Receives the result of the feed request. A non-empty page is handed to FeedDataLoadRunnable on
 * the UI thread. The progress bar is hidden on both success and failure, and a failure also shows
 * its message as a toast.
 */
package com.lanravio.service.main.home;

import android.view.View;

import com.lanravio.common.util.ToastUtils;
import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.util.TaskExecutor;

import io.reactivex.disposables.Disposable;

import java.util.List;

class FeedObserver extends RxObserver<BaseBean<List<FeedTask>>> {
    final ViewFragment fragment;

    FeedObserver(ViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnDisposable(Disposable d) {

    }

    /**
     * An empty or missing page schedules no load. The progress bar is hidden in both cases.
     */
    @Override
    public void OnSuccess(BaseBean<List<FeedTask>> t) {
        if (t.getData() != null && !t.getData().isEmpty()) {
            // The merging and view updates happen inside the runnable, so they run on the UI
            // thread and not in this callback.
            TaskExecutor.INSTANCE.runOnUiThread(new FeedDataLoadRunnable(this, t));
        }
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void OnFail(String msg) {
        fragment.progressBar.setVisibility(View.GONE);
        ToastUtils.show(msg);
    }

    @Override
    public void OnCompleted() {

    }
}
