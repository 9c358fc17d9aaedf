/*
 * Starts the Audience Network SDK only when it reports itself uninitialized, with an instance of
 * this class as init listener. That listener logs the result's message under the FBAudienceNetwork
 * tag at error level.
 */
package com.lanravio.service.util;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class AdNetworkInitializer implements AudienceNetworkAds.InitListener {

    public static void init(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(new AdNetworkInitializer())
                    .initialize();
        }
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        Log.e("FBAudienceNetwork", result.getMessage());
    }
}
