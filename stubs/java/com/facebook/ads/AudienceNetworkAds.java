/*
 * Stand-in for the Audience Network SDK's AudienceNetworkAds (com.facebook.ads). The real SDK's
 * code is a dex file and cannot run on a JVM; this plain class keeps only what the app calls.
 * Initialising needs no network: it succeeds at once and tells the listener so.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
        public boolean isSuccess() {
            return true;
        }

        public String getMessage() {
            return "Audience Network stand-in initialised (no network)";
        }
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The listener runs before initialize returns, on the caller's thread; the real SDK calls
         * it later, once initialisation has finished.
         */
        public void initialize() {
            initialized = true;
            if (listener != null) {
                listener.onInitialized(new InitResult());
            }
        }
    }
}
