/*
 * Commits SharedPreferences edits, either directly on the calling thread or through one static
 * single-thread executor that runs queued EditorCommitTask objects.
 */
package com.lanravio.service.analytics;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;

import com.lanravio.common.util.DeviceInfoUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PrefsWriter {
   public static final PrefsWriter INSTANCE;
   private static final ExecutorService executor;

   // commits in place when the API check passes, otherwise on a single background thread
   @TargetApi(Build.VERSION_CODES.GINGERBREAD)
   public final void commitEditor(SharedPreferences.Editor editor) {
      if (DeviceInfoUtil.isApiAtLeast(Build.VERSION_CODES.GINGERBREAD)) {
         editor.commit();
      } else {
         // The single worker thread runs queued commits one at a time in submission order, so a
         // later edit's commit cannot overtake an earlier one.
         executor.execute(new EditorCommitTask(editor));
      }

   }

   private PrefsWriter() {
   }

   static {
      INSTANCE = new PrefsWriter();
      executor = Executors.newSingleThreadExecutor();
   }
}
