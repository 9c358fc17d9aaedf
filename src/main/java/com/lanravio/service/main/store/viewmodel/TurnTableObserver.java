package com.lanravio.service.main.store.viewmodel;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.data.bean.reponse.TurnTableState;

import io.reactivex.disposables.Disposable;

class TurnTableObserver extends RxObserver<BaseBean<TurnTableState>> {

    final TurnTableViewModel viewModel;

    TurnTableObserver(TurnTableViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void OnSuccess(BaseBean<TurnTableState> bean) {
        // The payload goes to turnTableState through setValue() unchanged, so a null data field reaches
        // observers as null.
        viewModel.turnTableState.setValue(bean.getData());
    }

    @Override
    public void OnFail(String error) {

    }

    @Override
    public void OnDisposable(Disposable d) {

    }

    @Override
    public void OnCompleted() {

    }
}
