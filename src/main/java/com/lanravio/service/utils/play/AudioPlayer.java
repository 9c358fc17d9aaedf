package com.lanravio.service.utils.play;

import android.app.Activity;

/** Old in-app billing helper (never created by the app); billing is unavailable here. */
public class AudioPlayer {
    public interface PlaybackListener {
    }

    public interface PlaybackStateListener {
    }

    public static class PurchaseException extends Exception {
        public PurchaseException(String message) {
            super(message);
        }
    }

    public void dispose() {
    }

    public void release() throws PurchaseException {
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PlaybackStateListener listener) throws PurchaseException {
        throw new PurchaseException("Billing unavailable");
    }
}
