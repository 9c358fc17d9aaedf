/*
 * Delegates to formatCountdown, so 3723000 ms gives 01:02:03.
 */
package com.lanravio.service.util;

/**
 * Another name of TimeFormatter's countdown text.
 */
public class TimeUtils {

    public static String formatDuration(long millis) {
        return TimeFormatter.formatCountdown(millis);
    }
}
