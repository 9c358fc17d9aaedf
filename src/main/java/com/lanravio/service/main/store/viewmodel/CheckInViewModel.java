package com.lanravio.service.main.store.viewmodel;

import androidx.lifecycle.A;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.s;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.data.RepositoryNewNew;
import com.lanravio.service.data.bean.reponse.CheckInProgress;

public class CheckInViewModel extends A {
    private s<String> downloadMsg = new s<>();
    private s<String> fbGuideMsg = new s<>();
    private s<String> rateUsMsg = new s<>();
    private s<String> checkInMsg = new s<>();
    s<CheckInProgress> checkInProgress = new s<>();
    private s<String> extraMsg = new s<>();

    /**
     * Each call fires a new request and returns the same LiveData, so repeated calls re-deliver
     * fresh progress to existing observers.
     */
    public LiveData<CheckInProgress> getCheckInProgress2() {
        RepositoryNewNew.getInstacne().getCheckInProgress(new CheckInObserver(this));
        return checkInProgress;
    }

    /**
     * These subscribe methods only forward the caller's observer to the repository; the caller
     * handles success and failure itself.
     */
    public void subscribeDownload(RxObserver<BaseBean<String>> rxObserver){
        RepositoryNewNew.getInstacne().downloadCallback(rxObserver);
    }

    public void subscribeFbGuide(RxObserver<BaseBean<String>> rxObserver){
        RepositoryNewNew.getInstacne().fbGuideCallback(rxObserver);
    }

    public void subscribeRateUs(RxObserver<BaseBean<String>> rxObserver){
        RepositoryNewNew.getInstacne().rateUsCallback(rxObserver);
    }


}
