/*
 * Listens for the splash screen's native ad request. Errors only show a debug toast. A successful
 * load reports the success, stops the activity's timeout timer and hands the manager's next ad to
 * the activity.
 */
package com.lanravio.service.main;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;
import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

class SplashAdListener implements NativeAdsManager.Listener {
    final SplashActivity activity;

    final NativeAdsManager manager;


    SplashAdListener(SplashActivity activity, NativeAdsManager nativeAdsManager) {
        this.activity = activity;
        this.manager = nativeAdsManager;
    }

    @Override
    public void onAdError(AdError adError) {
        ToastUtils.showDebugToast("ad : " + adError.getErrorCode() + " - " + adError.getErrorMessage());
    }

    @Override
    public void onAdsLoaded() {
        String start = "ad request success";
        // skipAd is set once a splash timer finishes or the user skips, so the toast notes that
        // the ad arrived late; the ad is still passed on.
        if (activity.skipAd) {
            start += " but over 5 seconds";
        }
        ToastUtils.showDebugToast(start);
        // Cancelling and clearing the timeout first keeps it from firing after the ad is
        // delivered. The null check covers a timer the skip button already cleared.
        if (activity.timeoutTimer != null) {
            activity.timeoutTimer.cancel();
            activity.timeoutTimer = null;
        }
        MobclickAgent.onEvent(AppContextHolder.INSTANCE.getAppContext(), "REQ_AD_SUCCESS");
        activity.onAdLoaded(manager.nextNativeAd());
    }
}
