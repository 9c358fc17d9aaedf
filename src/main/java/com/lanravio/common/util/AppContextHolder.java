/*
 * Keeps one application context in a static field that setAppContext fills and the static getters
 * read. Every getter throws NullPointerException until setAppContext has run on INSTANCE or
 * instance, which both point to the single object built in the static block.
 */
package com.lanravio.common.util;

import android.app.Application;
import android.content.Context;

public final class AppContextHolder {

    public static final AppContextHolder INSTANCE;
    public static final AppContextHolder instance;
    /**
     * Read directly as a field by Kotlin callers; null until setAppContext has run.
     */
    public static Context appContext;

    static {
        AppContextHolder holder = new AppContextHolder();
        INSTANCE = holder;
        instance = holder;
    }

    private AppContextHolder() {
    }

    public static Context getAppContext() {
        if(appContext != null) {
            return appContext;
        } else {
            throw new NullPointerException("should be initialized in application");
        }
    }

    public static Context getContext() {
        return getAppContext();
    }

    /**
     * The same context under the name some callers use.
     */
    public static final class AppContext {
        public static Context getInstance() {
            return getAppContext();
        }
    }

    public final void setAppContext(Context context) {
        // Any context that is not the Application is swapped for its application context, so the
        // static field never holds an activity or service; a null argument throws here.
        if(!(context instanceof Application)) {
            context = context.getApplicationContext();
        }

        appContext = context;
    }
}
