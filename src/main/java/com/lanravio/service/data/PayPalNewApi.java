/*
 * Lazily creates a single holder for the Retrofit built by PayPalHttp and hands out service
 * proxies from it; the Application from the first getInstance call is kept, and later arguments
 * are ignored.
 */
package com.lanravio.service.data;

import android.app.Application;
import android.content.Context;

import retrofit2.Retrofit;

public class PayPalNewApi {

    private static final String TAG = "PayPalApi";

    private Context mContext;
    private Retrofit mRetrofit;

    /**
     * volatile, so a thread that sees a non-null instance outside the lock also sees it fully
     * constructed.
     */
    private static volatile PayPalNewApi instance;

    private PayPalNewApi(Context context) {
        this.mContext = context;
        mRetrofit = PayPalHttp.getRetrofit(context);
    }


    public static PayPalNewApi getInstance(Application context) {
        if (instance == null) {
            synchronized (PayPalNewApi.class) {
                if (instance == null) {
                    instance = new PayPalNewApi(context);
                }
            }
        }
        return instance;
    }



    /**
     * Each call has Retrofit create a proxy for clazz, and every proxy shares PayPalHttp's signing
     * client.
     */
    public <T> T getService(Class<T> clazz) {
        return mRetrofit.create(clazz);
    }
}
