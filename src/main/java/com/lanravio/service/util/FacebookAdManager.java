/*
 * Process-wide holder for an Audience Network NativeAdsManager, plus a helper that builds an
 * intent to open a Facebook profile. loadAds replaces the manager, starts loading and records the
 * placement id and ad count. getNativeAd hands out the next ad, first creating and loading a
 * manager from those recorded values with the application context if none exists. The single
 * instance is created when the class loads and is returned by getInstance and
 * Companion.getInstance.
 */
package com.lanravio.service.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.ToastUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookAdManager {
    public static final Companion companionInstance = new Companion((DefaultConstructorMarker) null);
    private static final FacebookAdManager instance = new FacebookAdManager();
    private NativeAdsManager adsManager;
    private String placementId = "";
    private int adCount = 1;

    private FacebookAdManager() {
    }

    /**
     * Always returns an ACTION_VIEW intent whose data depends on the installed Facebook app's
     * versionCode. If the app is missing, getPackageInfo throws, the exception is logged, and the
     * intent comes back with no data set.
     */
    public final Intent openFacebookProfile(Context context, String url, String username) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(username, "username");
        PackageManager packageManager = context.getPackageManager();
        String profileUrl = "https://www.facebook.com/" + username;
        Intent intent = new Intent(Intent.ACTION_VIEW);

        try {
            PackageInfo info = packageManager.getPackageInfo("com.facebook.katana", 0);
            if (info.versionCode >= 3002850) {
                intent.setData(Uri.parse("fb://facewebmodal/f?href=" + profileUrl));
            } else {
                intent.setData(Uri.parse("fb://page/" + username));
            }

            // A missing handler is only logged, and the intent is still returned.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                Log.e("click_event", "newFacebookProfileIntent");
            }
        } catch (Exception e) {
            Log.e("click_event", "Exception");
        }

        return intent;
    }

    public final void loadAds(Context context, String configId, int adCount) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(configId, "configId");
        ToastUtils.showDebugToast("common_ad : " + configId);
        // Each call replaces any earlier manager. The listener is attached after loading has been
        // started.
        this.adsManager = new NativeAdsManager(context, configId, adCount);
        NativeAdsManager manager = this.adsManager;
        if (manager != null) {
            manager.loadAds();
        }

        manager = this.adsManager;
        if (manager != null) {
            manager.setListener(new AdsListener());
        }

        // Recorded so getNativeAd can build a manager with the same settings if none exists.
        this.placementId = configId;
        this.adCount = adCount;
    }

    /**
     * Before any loadAds call, the fallback manager uses the field defaults: the initial placement
     * id and an ad count of 1. The result is whatever nextNativeAd returns.
     */
    public final NativeAd getNativeAd() {
        if (this.adsManager == null) {
            this.adsManager = new NativeAdsManager(AppContextHolder.INSTANCE.getAppContext(), this.placementId, this.adCount);
            this.adsManager.loadAds();
        }

        NativeAdsManager manager = this.adsManager;
        return manager != null ? manager.nextNativeAd() : null;
    }

    /**
     * Static accessor through which Companion reads the private instance field.
     */
    public static final FacebookAdManager access$getInstance$cp() {
        return instance;
    }

    public static FacebookAdManager getInstance() {
        return instance;
    }

    public static final class Companion {
        public static FacebookAdManager getInstance() {
            return access$getInstance$cp();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
