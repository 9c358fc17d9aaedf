/*
 * Singleton that keeps the application context and a soft reference to the current activity in
 * static fields. Until init has run, getAppContext returns null. init registers a
 * UserLoginLifeCycleCallback and stores the context.
 */
package com.lanravio.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.SoftReference;

public final class AppLifecycleHolder {

    public static final AppLifecycleHolder INSTANCE = new AppLifecycleHolder();

    private static SoftReference<Activity> activityRef;

    public final Context getAppContext() {
        return appContext;
    }

    public final void init(Application appContext) {
        // The null check turns repeated init calls into no-ops, so the lifecycle callback is
        // registered only once.
        if (AppLifecycleHolder.appContext == null) {
            appContext.registerActivityLifecycleCallbacks(new UserLoginLifeCycleCallback());
            AppLifecycleHolder.appContext = appContext;
        }
    }

    private static Context appContext;

    private AppLifecycleHolder() {
    }

    public final void setCurrentActivity(SoftReference<Activity> activity) {
        activityRef = activity;
    }
}
