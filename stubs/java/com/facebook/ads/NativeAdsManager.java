/*
 * Stand-in for the Audience Network SDK's NativeAdsManager (com.facebook.ads). loadAds makes the
 * requested number of plain ads at once, with no network, and then tells the listener on the main
 * thread, as the real SDK does. nextNativeAd hands the ads out in turn (null before loadAds).
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsManager {
    private final Context context;
    private final String placementId;
    private final int adCount;
    private final List<NativeAd> ads = new ArrayList<>();
    private int next;
    private Listener listener;

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    public NativeAdsManager(Context context, String placementId, int adCount) {
        this.context = context;
        this.placementId = placementId;
        this.adCount = adCount;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        ads.clear();
        for (int i = 0; i < Math.max(adCount, 1); i++) {
            ads.add(new NativeAd(context, placementId + "-" + (i + 1)));
        }
        // onAdError is never called here, since loading cannot fail; the real manager reports
        // failed loads, such as no fill, through it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdsLoaded();
            }
        });
    }

    public NativeAd nextNativeAd() {
        return ads.isEmpty() ? null : ads.get(next++ % ads.size());
    }
}
