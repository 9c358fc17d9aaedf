/*
 * Writes to the Android log with a tag naming the calling class, method and line. enabled switches
 * off all three levels at once, and infoEnabled and errorEnabled also gate info and error output.
 */
package com.lanravio.common.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

/**
 * 日志打印功能
 */
public class LogUtils {
    public static String tagPrefix = "";
    public static boolean enabled = true;
    public static boolean infoEnabled = true;
    public static boolean errorEnabled = true;

    @SuppressLint("DefaultLocale")
    private static String buildCallerTag() {
        // frame of the code that called the public log method
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];

        // drop the package name from the class name
        String classFullName = element.getClassName();
        String className = classFullName.substring(classFullName.lastIndexOf(".") + 1);
        // tag is "class name" + "method name" + "line number"
        String tag = String.format("%s.%s(L:%d)", className, element.getMethodName(),
                element.getLineNumber());

        if (!TextUtils.isEmpty(tagPrefix)) {
            tag = tagPrefix + ":" + tag;
        }
        return tag;
    }

    public static void logError(String messageFormat) {
        if (errorEnabled && enabled) {
            String tag = buildCallerTag();
            // The message is logged as given; nothing formats it despite the parameter name.
            Log.e(tag, messageFormat);
        }
    }

    public static void logDebug(String messageFormat) {
        if (enabled) {
            String tag = buildCallerTag();
            Log.d(tag, messageFormat);
        }
    }

    public static void logInfo(String messageFormat) {
        if (infoEnabled && enabled) {
            String tag = buildCallerTag();
            Log.i(tag, messageFormat);
        }
    }
}
