/*
 * Stand-in for the Audience Network SDK's AdError (com.facebook.ads): the code and message of a
 * failed load. The stand-in's loads do not fail, so nothing creates one but a test.
 */
package com.facebook.ads;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
