/*
 * Handles the OkHttp answer to the order POST sent by PayPalWebActivity. It pulls the final URL
 * out of the response's string form and loads it into the activity's WebView on the UI thread.
 */
package com.lanravio.service.main;

import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class PayPalOrderCallback implements Callback {
    final PayPalWebActivity activity;

    PayPalOrderCallback(PayPalWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Only the response line is read below, so the body is closed at once.
        response.close();
        WebView webView = activity.webView;
        if (webView != null) {
            // WebView calls must run on its own thread, and OkHttp delivers onResponse on a
            // background thread, so the load is posted to the view.
            webView.post(() -> {
                try {
                    // 响应内容里 "url=" 之后的部分即为支付页面地址
                    String url = response.toString().split("url=")[1].replace("}", "");
                    if (activity.webView != null) {
                        WebView target = activity.webView;
                        target.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(target, url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
