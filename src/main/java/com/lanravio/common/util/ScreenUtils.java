/*
 * Adds size and click helpers to the inherited screen helpers. isFastClick keeps one static
 * timestamp that every caller in the process shares.
 */
package com.lanravio.common.util;

import android.content.Context;
import android.os.SystemClock;

/**
 * The screen helpers of service.util.ScreenUtils (dpToPx, spToPx, getScreenWidth,
 * getScreenHeight, inherited) plus the ones callers of this package use.
 */
public class ScreenUtils extends com.lanravio.service.util.ScreenUtils {
    /**
     * elapsedRealtime of the last isFastClick call, or 0 before the first call. It is shared by
     * every view.
     */
    private static long lastClickTime;

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    /**
     * [0] is the width and [1] the height, in pixels.
     */
    public static int[] getScreenSize(Context context) {
        return new int[]{getScreenWidth(context), getScreenHeight(context)};
    }

    /**
     * 0 when the platform defines no status bar height.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the named resource is missing, hence the check for a
        // positive id.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * True for a click within 500 ms of the previous one, which callers then drop. The first
     * click is never fast.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is immune to wall-clock changes. Calls at 1000 and 1300 ms give true,
        // while calls at 1000 and 1600 ms give false. Every call updates the timestamp, dropped
        // clicks included, so steady taps less than 500 ms apart all count as fast.
        boolean fast = lastClickTime != 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
