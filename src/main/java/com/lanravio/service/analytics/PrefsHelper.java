/*
 * Reads and writes boolean flags in a private preferences file, using the context from
 * AppContextHolder. Writes are handed on to PrefsWriter.
 */
package com.lanravio.service.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanravio.common.util.AppContextHolder;

/**
 * The analytics flags (has_active, has_launched) in their own preferences file. Writes go through
 * PrefsWriter.
 */
public final class PrefsHelper {
   public static final PrefsHelper INSTANCE = new PrefsHelper();
   private static final String fileName = "sensors_log_flags";

   private SharedPreferences prefs() {
      // The preferences are looked up on every call rather than cached here, so they are only
      // reachable once AppContextHolder holds a context. The platform caches SharedPreferences per
      // file name.
      return AppContextHolder.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
   }

   public final boolean getBoolean(String key, boolean defValue) {
      return this.prefs().getBoolean(key, defValue);
   }

   public final void setBoolean(String key, boolean value) {
      PrefsWriter.INSTANCE.commitEditor(this.prefs().edit().putBoolean(key, value));
   }

   private PrefsHelper() {
   }
}
