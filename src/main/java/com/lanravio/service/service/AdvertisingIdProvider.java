/*
 * from ignores its context and returns a new instance, and getAdvertisingId always throws
 * IOException, so callers only ever reach their failure path.
 */
package com.lanravio.service.service;

import android.content.Context;

import java.io.IOException;

/** The advertising id is kept by Google Play services, which this build does not have: there is none to read. */
public class AdvertisingIdProvider {
    public static AdvertisingIdProvider from(Context context) {
        return new AdvertisingIdProvider();
    }

    public String getAdvertisingId() throws IOException {
        throw new IOException("Google Play services not available");
    }
}
