/*
 * Shows toasts through one shared Toast, created on first use from the application instance and
 * reused afterwards, so a new message replaces the text of the previous one instead of queueing
 * behind it. The public methods only choose gravity and duration. showDebugToast shows nothing
 * unless the application's debug flag is set.
 */
package com.lanravio.common.util;

import android.view.Gravity;
import android.widget.Toast;

import com.lanravio.common.TFCommonApplication;

public class ToastUtils {

    private static Toast toast = null;

    public ToastUtils() {
    }

    private static void showToast(int gravity, int duration, String content) {
        if (toast == null) {
            // Toast.makeText needs a thread with a Looper, so the first call is expected on the
            // main thread.
            toast = Toast.makeText(TFCommonApplication.getInstance(), content, duration);
        }
        // A gravity of 0 leaves the shared toast's gravity as it was last set.
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.setDuration(duration);
        toast.setText(content);
        toast.show();
    }

    public static void showDebugToast(String text) {
        if (TFCommonApplication.getInstance().debug) {
            showToast(0, Toast.LENGTH_LONG, text);
        }
    }

    public static void showShortToast(String text) {
        showToast(0, Toast.LENGTH_SHORT, text);
    }

    public static void show(String text) {
        showShortToast(text);
    }

    public static void showCenterToast(String text) {
        showToast(Gravity.CENTER, Toast.LENGTH_SHORT, text);
    }

    public static void showLongToast(String text) {
        showToast(0, Toast.LENGTH_LONG, text);
    }

    public static void showCenterLongToast(String text) {
        showToast(Gravity.CENTER, Toast.LENGTH_LONG, text);
    }

}
