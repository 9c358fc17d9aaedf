/*
 * Keeps the shape of a purchase helper with no working parts: the listener interfaces have no
 * methods and dispose does nothing.
 */
package com.lanravio.service.utils.play;

import android.app.Activity;

/**
 * MainActivity's old in-app billing helper (no caller creates one). Play billing is unavailable
 * here, so a purchase flow always fails.
 */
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
        // dispose does nothing, so this never throws in practice.
        dispose();
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PlaybackStateListener listener) throws PurchaseException {
        // The sku goes into the exception message, and the listener is never called.
        throw new PurchaseException("Billing unavailable: " + sku);
    }
}
