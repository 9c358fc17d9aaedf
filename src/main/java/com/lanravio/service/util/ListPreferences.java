/*
 * Singleton that reads typed lists through UserLoginPrefs, always with the context from
 * AppContextHolder, so callers pass no Context.
 */
package com.lanravio.service.util;

import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.UserLoginPrefs;

import java.util.List;

/**
 * Lists kept as JSON in the login preferences (UserLoginPrefs), read with the app context.
 */
public class ListPreferences {

    public static final ListPreferences instance = new ListPreferences();

    /**
     * Always an ArrayList; empty when nothing is stored under key.
     */
    public <T> List<T> getList(String key, Class<T> cls) {
        return UserLoginPrefs.getList(AppContextHolder.getAppContext(), key, cls);
    }

    /**
     * Private, so instance stays the only object.
     */
    private ListPreferences() {
    }
}
