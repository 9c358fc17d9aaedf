/*
 * Forwards every broadcast it receives to one listener and ignores the intent's content; the
 * IntentFilter used to register it decides which broadcasts arrive.
 */
package com.lanravio.service.utils.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its listener that Play sent a purchases-updated broadcast.
 */
public class IabBroadcastReceiver extends BroadcastReceiver {

    public interface BroadcastListener {
        void receivedBroadcast();
    }

    private final BroadcastListener listener;

    public IabBroadcastReceiver(BroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a null listener the receiver does nothing instead of throwing.
        if (listener != null) {
            listener.receivedBroadcast();
        }
    }
}
