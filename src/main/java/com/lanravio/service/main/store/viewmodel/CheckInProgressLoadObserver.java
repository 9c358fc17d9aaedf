/*
 * Observer for the check-in progress request: on success it writes the response's data into
 * viewModel.checkInProgress, and on failure it writes null.
 */
package com.lanravio.service.main.store.viewmodel;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.data.bean.reponse.CheckInProgress;

import io.reactivex.disposables.Disposable;

/**
 * Bridges the check-in progress request into CheckInViewModel.checkInProgress.
 */
class CheckInProgressLoadObserver extends RxObserver<BaseBean<CheckInProgress>>{

    final CheckInViewModel viewModel;

    CheckInProgressLoadObserver(CheckInViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void OnSuccess(BaseBean<CheckInProgress> bean) {
        // The data is set as it comes, so a success that carries no data also leaves
        // checkInProgress null.
        viewModel.checkInProgress.setValue(bean.getData());
    }

    @Override
    public void OnFail(String error) {
        // A failure is reported as null, so observers of checkInProgress must handle a null value.
        viewModel.checkInProgress.setValue(null);
    }

    /**
     * The subscription is not kept, and completion needs no work because OnSuccess has already set
     * the value.
     */
    @Override
    public void OnDisposable(Disposable d) {

    }

    @Override
    public void OnCompleted() {

    }
}
