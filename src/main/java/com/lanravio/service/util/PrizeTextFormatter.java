/*
 * Stateless formatters; INSTANCE and Companion are the same object.
 */
package com.lanravio.service.util;

import java.util.Locale;

/**
 * Short texts for counts (1.2K, 3.4M), prices and prize descriptions.
 */
public class PrizeTextFormatter {

    public static final PrizeTextFormatter INSTANCE = new PrizeTextFormatter();
    public static final PrizeTextFormatter Companion = INSTANCE;

    public String format(long count) {
        if (count >= 1000000) {
            // One decimal with a dot (Locale.US): 3456789 gives 3.5M, 1234 gives 1.2K, and 999999
            // stays in the K branch as 1000.0K; negative counts print as plain digits.
            return String.format(Locale.US, "%.1fM", count / 1000000.0);
        }
        if (count >= 1000) {
            return String.format(Locale.US, "%.1fK", count / 1000.0);
        }
        return String.valueOf(count);
    }

    public String formatPrice(String price) {
        // null becomes an empty string, and any other value loses surrounding whitespace.
        return price == null ? "" : price.trim();
    }

    public String getText(String description) {
        return description == null ? "" : description;
    }
}
