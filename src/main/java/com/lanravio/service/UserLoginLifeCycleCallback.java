/*
 * Activity lifecycle listener that stores a soft reference to an activity whenever one is created
 * or resumed. All other events are ignored, so a stopped or destroyed activity stays recorded
 * until another activity is created or resumed.
 */
package com.lanravio.service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.SoftReference;

/**
 * Keeps AppLifecycleHolder's current activity up to date: the activity last created or resumed.
 */
class UserLoginLifeCycleCallback implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A SoftReference lets the collector reclaim the activity, so readers of the holder have
        // to allow for get() returning null.
        AppLifecycleHolder.INSTANCE.setCurrentActivity(new SoftReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume updates the reference too, so going back to an older activity in the stack makes
        // it current again.
        AppLifecycleHolder.INSTANCE.setCurrentActivity(new SoftReference<>(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
