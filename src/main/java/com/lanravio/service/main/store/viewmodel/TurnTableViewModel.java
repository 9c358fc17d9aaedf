/*
 * Keeps the turn-table state for the store screen: each getTurnTableState call requests it from
 * the repository through a TurnTableObserver, which sets turnTableState, and returns that same
 * LiveData.
 */
package com.lanravio.service.main.store.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanravio.service.data.RepositoryNewNew;
import com.lanravio.service.data.bean.reponse.TurnTableResult;
import com.lanravio.service.data.bean.reponse.TurnTableState;

public class TurnTableViewModel extends ViewModel {

    private MutableLiveData<TurnTableResult> turnTableResult = new MutableLiveData<>();
    /**
     * Package-private so TurnTableObserver can write it.
     */
    MutableLiveData<TurnTableState> turnTableState = new MutableLiveData<>();

    public LiveData<TurnTableState> getTurnTableState() {
        RepositoryNewNew.getInstance().getTurnTableState(new TurnTableObserver(this));
        return turnTableState;
    }
}
