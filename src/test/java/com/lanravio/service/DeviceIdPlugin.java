/*
 * Writes the hex of System.nanoTime as ANDROID_ID during application setup, so each test
 * environment has a non-empty id that differs from the previous one.
 */
package com.lanravio.service;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/** Robolectric has no ANDROID_ID; each test's device gets a new one before the Application starts. */
public class DeviceIdPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, Long.toHexString(System.nanoTime()));
    }
}
