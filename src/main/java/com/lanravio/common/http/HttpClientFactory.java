/*
 * Builds OkHttp clients whose single interceptor can send the video site's requests to another
 * host chosen at run time. Each getClientBuilder call returns a fresh builder, so a caller can add
 * its own settings without affecting other callers.
 */
package com.lanravio.common.http;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Client builders for the video site's pages.
 */
public class HttpClientFactory {

    private static final HttpClientFactory INSTANCE = new HttpClientFactory();

    public static HttpClientFactory getInstance() {
        return INSTANCE;
    }

    /**
     * When system property lanravio.site.url is set (the one place it is read), requests for
     * www.tiktok.com go to that address instead, with their path and query kept.
     */
    public OkHttpClient.Builder getClientBuilder() {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // The property is read on every request, so a change takes effect even for clients
            // that were built earlier.
            String site = System.getProperty("lanravio.site.url");
            if (site != null && "www.tiktok.com".equals(request.url().host())) {
                // HttpUrl.get throws IllegalArgumentException when the value is not a well-formed
                // http or https URL, and that failure ends the request.
                HttpUrl base = HttpUrl.get(site);
                request = request.newBuilder().url(request.url().newBuilder()
                        .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build();
            }
            return chain.proceed(request);
        });
    }
}
