/*
 * Builds backend addresses: the base URL comes from a system property, and full request URLs get
 * the common parameters and signature that PayPalHttp adds.
 */
package com.lanravio.common.net;

import android.content.Context;

import com.lanravio.service.data.PayPalHttp;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

public class NetworkUrl {

    /**
     * The backend's base address, ending in "/". The one place it is read: system property
     * lanravio.backend.url, else the production host.
     */
    public static String getBaseUrl() {
        // When the property is unset the default host is returned. Because it ends in "/", callers
        // can append paths directly, and an override has to end in "/" as well.
        return System.getProperty("lanravio.backend.url", "https://api.service.example/");
    }

    /**
     * Same as the four-argument form, with no extra parameters.
     */
    public static String generateUrlNew(String url, String method, Context context) {
        return generateUrlNew(url, method, context, null);
    }

    /**
     * The URL with the common parameters and newSign appended, as every backend request gets
     * them. No body goes with it, so only the common parameters are signed, whatever the method.
     */
    public static String generateUrlNew(String url, String method, Context context, Map<String, String> params) {
        try {
            // A request with no body is built only to carry the URL. Request.Builder.url throws
            // IllegalArgumentException for a malformed URL.
            return PayPalHttp.generateUrlNew(new Request.Builder().url(url).build(), context);
        } catch (IOException e) {
            // only reading a request body can fail, and there is none
            throw new IllegalStateException(e);
        }
    }
}
