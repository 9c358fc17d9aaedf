/*
 * Runnable wrapper that calls commit on the given SharedPreferences editor when run, for
 * PrefsWriter's background executor.
 */
package com.lanravio.service.analytics;

import android.content.SharedPreferences;

final class EditorCommitTask implements Runnable {
   final SharedPreferences.Editor editor;

   @Override
   public final void run() {
      this.editor.commit();
   }

   EditorCommitTask(SharedPreferences.Editor editor) {
      this.editor = editor;
   }
}
