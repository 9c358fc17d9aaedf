/*
 * Passes the Application straight to PayPalNewApi.getInstance, so every caller gets whatever
 * client that method returns.
 */
package com.lanravio.common.net;

import android.app.Application;

import com.lanravio.service.data.PayPalNewApi;

/**
 * Services of the app's backend. They share the one signed client of PayPalNewApi.
 */
public class NetworkHttpApi {

    public static PayPalNewApi getInstance(Application context) {
        return PayPalNewApi.getInstance(context);
    }
}
