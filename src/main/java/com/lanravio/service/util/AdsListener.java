/*
 * Native-ads listener that FacebookAdManager attaches, and both of whose callbacks do nothing.
 */
package com.lanravio.service.util;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

public final class AdsListener implements NativeAdsManager.Listener {

    AdsListener() {
    }

    @Override
    public void onAdError(AdError adError) {
    }

    @Override
    public void onAdsLoaded() {
    }
}
