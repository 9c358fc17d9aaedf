/*
 * Counts whole seconds only, dropping fractions: formatLong(3723500) gives 01:02:03, and hours
 * grow past 24, so 90000000 gives 25:00:00.
 */
package com.lanravio.service.util;

import java.util.Locale;

/**
 * Remaining time as hh:mm:ss (long form) or mm:ss (short form).
 */
public class TimeFormatter {

    public static String formatLong(long millis) {
        long s = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    public static String formatShort(long millis) {
        long s = millis / 1000;
        // Minutes are not wrapped into hours: 3723000 gives 62:03.
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public static String formatCountdown(long millis) {
        return formatLong(millis);
    }
}
