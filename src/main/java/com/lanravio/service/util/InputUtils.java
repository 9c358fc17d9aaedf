/*
 * Two steps for a caller: shouldHideKeyboard tests the focused view against a touch, and
 * hideKeyboard closes the keyboard for a window token.
 */
package com.lanravio.service.util;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers for "tap outside the text field closes the keyboard".
 */
public class InputUtils {

    /**
     * True when the focused view is a text field and the touch lies outside it. A null view, or
     * any other kind of view, gives false.
     */
    public static boolean shouldHideKeyboard(View view, MotionEvent event) {
        if (!(view instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        // Compares screen coordinates, and touches on the edges count as inside: for a field at
        // (100, 200) sized 300x50, a touch at (450, 220) gives 450 > 400, so true.
        return x < location[0] || x > location[0] + view.getWidth()
                || y < location[1] || y > location[1] + view.getHeight();
    }

    public static void hideKeyboard(IBinder token, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && token != null) {
            // HIDE_NOT_ALWAYS leaves open a keyboard shown with SHOW_FORCED; a null manager or
            // token does nothing.
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
