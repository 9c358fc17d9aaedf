/*
 * Converts dp and sp to pixels with the application's display metrics, and reads screen width and
 * height in pixels from a given context.
 */
package com.lanravio.service.util;

import android.content.Context;
import android.graphics.Point;

import com.lanravio.common.TFCommonApplication;

public class ScreenUtils {
    private volatile static Point[] sizeCache = new Point[2];

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * TFCommonApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int spToPx(float sp) {
        // scaledDensity includes the user's font-size setting, so an sp value can give more pixels
        // than the same dp value.
        float scale = TFCommonApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
