/*
 * Holds check-in state for the store screen. getCheckInProgress starts a repository request on
 * each call and returns the same LiveData, handing this model to CheckInProgressLoadObserver; the
 * subscribe methods pass the caller's observer straight to the repository.
 */
package com.lanravio.service.main.store.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.data.RepositoryNewNew;
import com.lanravio.service.data.bean.reponse.CheckInProgress;

public class CheckInViewModel extends ViewModel {
    private MutableLiveData<String> downloadMsg = new MutableLiveData<>();
    private MutableLiveData<String> fbGuideMsg = new MutableLiveData<>();
    private MutableLiveData<String> rateUsMsg = new MutableLiveData<>();
    private MutableLiveData<String> checkInMsg = new MutableLiveData<>();
    /**
     * Package-private so the load observer in this package can write it.
     */
    MutableLiveData<CheckInProgress> checkInProgress = new MutableLiveData<>();
    private MutableLiveData<String> extraMsg = new MutableLiveData<>();

    public LiveData<CheckInProgress> getCheckInProgress() {
        // Each call sends a new request, while observers already attached to the returned LiveData
        // see every update.
        RepositoryNewNew.getInstance().getCheckInProgress(new CheckInProgressLoadObserver(this));
        return checkInProgress;
    }

    public void subscribeDownload(RxObserver<BaseBean<String>> rxObserver){
        RepositoryNewNew.getInstance().downloadCallback(rxObserver);
    }

    public void subscribeFbGuide(RxObserver<BaseBean<String>> rxObserver){
        RepositoryNewNew.getInstance().fbGuideCallback(rxObserver);
    }

    public void subscribeRateUs(RxObserver<BaseBean<String>> rxObserver){
        RepositoryNewNew.getInstance().rateUsCallback(rxObserver);
    }


}
