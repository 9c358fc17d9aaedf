/*
 * Delegates to ValidationUtils, so both checks give the same answer for any input.
 */
package com.lanravio.common.util;

/**
 * Another name of ValidationUtils' e-mail check.
 */
public class EmailUtils {

    public static boolean isValidEmail(String email) {
        return ValidationUtils.isValidEmail(email);
    }
}
