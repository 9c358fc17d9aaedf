/*
 * Receives the app settings response during the splash. On success it stores the settings and
 * values taken from them, starts the common-page ad preload, marks the activity as started, and
 * moves on if the ad wait is already over. On failure it retries until the request count passes
 * ten. It shares skipAd, started and appSettings with the timers and the skip listener, so
 * whichever finishes last performs the navigation.
 */
package com.lanravio.service.main;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.common.util.ToastUtils;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.util.FacebookAdManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.util.Date;

class SplashAppSettingsObserver extends RxObserver<BaseBean<AppSettings>> {
    final SplashActivity activity;

    /**
     * Request start time in epoch milliseconds, used to report how long the request took.
     */
    final Long requestTime;


    SplashAppSettingsObserver(SplashActivity activity, Long requestTime) {

        this.activity = activity;
        this.requestTime = requestTime;
    }

    @Override
    public void OnCompleted() {
    }

    @Override
    public void OnDisposable(Disposable d) {
    }

    @Override
    public void OnFail(String message) {
        ToastUtils.showShortToast(message);
        MobclickAgent.onEvent(activity, "loadAppsettingsIfSuccess", "1");
        MobclickAgent.onEvent(activity, "loadAppsettingsFail", message);
        // Once the activity's settingsRequests counter exceeds 10, the splash moves on without
        // settings; otherwise the request is sent again. A failure never sets started.
        if (activity.settingsRequests > 10) {
            activity.navigateNext();
        } else {
            activity.requestAppSettings();
        }
    }

    @Override
    public void OnSuccess(BaseBean<AppSettings> appSettingsResponse) {
        if (appSettingsResponse != null && appSettingsResponse.getData() != null) {
            AppSettingsStore.Companion.getInstance().applySettings(appSettingsResponse.getData());
            UserLoginPrefs.putValue(activity, "SP_IS_NEW_USER", appSettingsResponse.getData().user.is_new);
            // Preloads 3 ads for the common-page id from the response's ad config. The start-page
            // id and click-area type are saved in preferences.
            FacebookAdManager.companionInstance.getInstance().loadAds(activity, appSettingsResponse.getData().adsConfig.getCommon_page().getId(), 3);
            UserLoginPrefs.putValue(activity.getApplicationContext(), "SP_START_PAGE_ID", appSettingsResponse.getData().adsConfig.getStart_page().getId());
            UserLoginPrefs.putValue(activity.getApplicationContext(), "SP_START_AD_AREA", appSettingsResponse.getData().adsConfig.getStart_page().getClickAreaType());
            UserLoginPrefs.putList(activity.getApplicationContext(), "allTags", appSettingsResponse.getData().tags);
            UserLoginPrefs.putList(activity.getApplicationContext(), "allCoins", appSettingsResponse.getData().coin_offers);
            activity.cacheCashOffers(appSettingsResponse.getData());
        }
        activity.appSettings = appSettingsResponse.getData();
        activity.started = true;
        // Elapsed time example: a request at 1000 ms and success at 1850 ms reports "850".
        Long nowTime = (new Date().getTime());
        MobclickAgent.onEvent(activity, "loadAppsettingsTime", nowTime - requestTime + "");
        MobclickAgent.onEvent(activity, "loadAppsettingsIfSuccess", "0");
        // If a timer has already run out or the user skipped, nothing else will navigate, so
        // navigation happens here. Otherwise a timer or the skip button does it later.
        if (activity.skipAd) {
            activity.navigateNext();
        }
    }
}
