/*
 * Checks e-mail syntax against the platform's EMAIL_ADDRESS pattern. A null argument makes matcher
 * throw NullPointerException.
 */
package com.lanravio.common.util;

import android.util.Patterns;

public class ValidationUtils {

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
