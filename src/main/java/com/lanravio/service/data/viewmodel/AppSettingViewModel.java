/*
 * Keeps app settings and the user's coin count in two LiveData holders, both loaded through
 * RepositoryNewNew.getAppSetting. The getters return the holder itself, first starting a fetch
 * when it lacks a usable value, so observers receive the result when the reply arrives. A
 * successful settings load is applied to the AppSettingsStore singleton before it is published,
 * and the coin count is read from the same reply's user.coins.
 */
package com.lanravio.service.data.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.data.RepositoryNewNew;
import com.lanravio.service.data.bean.reponse.AppSettings;

import io.reactivex.disposables.Disposable;

public class AppSettingViewModel extends ViewModel {
    private final static String TAG = "AppSettingViewModel";
    /**
     * Null until a load succeeds, and set back to null after a failed load, which is what makes
     * getAppSettings fetch again.
     */
    private final MutableLiveData<AppSettings> appSettingsMutableLiveData = new MutableLiveData<>();
    /**
     * Holds user.coins from the last reply, or -1 when the load failed or carried no user.
     */
    private final MutableLiveData<Integer> coinNum = new MutableLiveData<>();

    public AppSettingViewModel() {
    }

    /**
     * Each call made while the holder is still empty starts its own request, so two calls before
     * the first reply arrives send two requests.
     */
    public LiveData<AppSettings> getAppSettings() {
        if (appSettingsMutableLiveData.getValue() == null) {
            return refreshAppSetting();
        } else {
            return appSettingsMutableLiveData;
        }
    }

    public LiveData<Integer> getCoinNum() {
        // no coin count loaded yet, or the last load failed
        if (coinNum.getValue() == null || coinNum.getValue() < 0) {
            return refreshCoinNum();
        } else {
            return coinNum;
        }
    }

    /**
     * Returns the holder before the reply arrives; the value changes later in OnSuccess or OnFail,
     * whose setValue must run on the main thread.
     */
    public LiveData<AppSettings> refreshAppSetting() {
        RepositoryNewNew.getInstance().getAppSetting(new RxObserver<BaseBean<AppSettings>>() {
            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnDisposable(Disposable d) {
            }

            @Override
            public void OnFail(String error) {
                appSettingsMutableLiveData.setValue(null);
            }

            @Override
            public void OnSuccess(BaseBean<AppSettings> appSettingsBaseBean) {
                if(appSettingsBaseBean != null && appSettingsBaseBean.getData() != null){
                    // The store is updated before setValue notifies observers, so code reacting to
                    // the new value already finds it applied there.
                    AppSettingsStore.Companion.getInstance().applySettings(appSettingsBaseBean.getData());
                }
                appSettingsMutableLiveData.setValue(appSettingsBaseBean.getData());
            }
        });
        return appSettingsMutableLiveData;
    }


    /**
     * Same load as refreshAppSetting(), plus a callback run after the new value is published; the
     * callback is not run when the load fails, and null is accepted.
     */
    public LiveData<AppSettings> refreshAppSetting(final SuccessCallBack successCallBack) {
        RepositoryNewNew.getInstance().getAppSetting(new RxObserver<BaseBean<AppSettings>>() {
            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnDisposable(Disposable d) {
            }

            @Override
            public void OnFail(String error) {
                appSettingsMutableLiveData.setValue(null);
            }

            @Override
            public void OnSuccess(BaseBean<AppSettings> appSettingsBaseBean) {
                if(appSettingsBaseBean != null && appSettingsBaseBean.getData() != null){
                    AppSettingsStore.Companion.getInstance().applySettings(appSettingsBaseBean.getData());
                }
                appSettingsMutableLiveData.setValue(appSettingsBaseBean.getData());
                if(successCallBack != null){
                    successCallBack.onSuccess();
                }
            }
        });
        return appSettingsMutableLiveData;
    }

    /**
     * Sends the same settings request but only writes coinNum; the settings holder and
     * AppSettingsStore are left unchanged.
     */
    public LiveData<Integer> refreshCoinNum() {
        RepositoryNewNew.getInstance().getAppSetting(new RxObserver<BaseBean<AppSettings>>() {
            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnDisposable(Disposable d) {
            }

            @Override
            public void OnFail(String error) {
                // A negative value makes the next getCoinNum call fetch again.
                coinNum.setValue(-1);
            }

            @Override
            public void OnSuccess(BaseBean<AppSettings> appSettingsBaseBean) {
                // A reply without data or user counts as a failed load.
                coinNum.setValue(appSettingsBaseBean.getData() != null && appSettingsBaseBean.getData().user != null
                        ? appSettingsBaseBean.getData().user.coins : -1);
            }
        });
        return coinNum;
    }

    public void setAppSettingsMutableLiveData(AppSettings appSettings){
        appSettingsMutableLiveData.setValue(appSettings);

    }

    public interface SuccessCallBack {
        void onSuccess();
    }


}
