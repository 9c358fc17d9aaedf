/*
 * Polls a condition every 20 ms and idles the Robolectric main looper between polls, so that
 * posted results are delivered; it fails with an AssertionError once 15 seconds have passed.
 */
package com.lanravio.service;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Runs the paused main looper, where Rx and the app post their results, until a condition holds;
 * the network calls themselves run on their own threads against the loopback stand-ins.
 */
public final class TestWait {

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 15 s");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle after the condition holds runs anything posted together with the result.
        // until(() -> true) uses only this step, to flush the looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
