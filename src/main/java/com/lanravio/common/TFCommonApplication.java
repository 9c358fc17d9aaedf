/*
 * Keeps the process's Application object in a static field so that code with no Context can still
 * reach it. All three static getters return that same object, and each returns null until onCreate
 * has run.
 */
package com.lanravio.common;

import android.app.Application;
import android.content.Context;

import com.lanravio.common.util.AppContextHolder;

/**
 * Base Application of the app. It keeps the one instance for static access and hands the
 * application context to AppContextHolder before any subclass start-up code runs.
 */
public class TFCommonApplication extends Application {

    private static TFCommonApplication instance;

    /**
     * Turns on the debug toasts of ToastUtils. Off in every normal run.
     */
    public boolean debug = false;

    public static TFCommonApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first and instance is set only after it, so anything reached from
        // the base onCreate still sees null.
        super.onCreate();
        instance = this;
        AppContextHolder.INSTANCE.setAppContext(this);
    }
}
