/*
 * A single comparison against Build.VERSION.SDK_INT. For example, isApiAtLeast(23) is true on API
 * 23 and on every later level.
 */
package com.lanravio.common.util;

import android.os.Build;

public class DeviceInfoUtil {

    /**
     * True when the running platform is at the given API level or newer.
     */
    public static boolean isApiAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
