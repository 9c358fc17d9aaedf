/*
 * Chrome client for the PayPal web page. It silently accepts JavaScript alerts, and it hides the
 * loading indicator and security image once the page reports more than ten percent progress.
 */
package com.lanravio.service.main;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class PayPalWebChromeClient extends WebChromeClient {
    final PayPalWebActivity activity;

    PayPalWebChromeClient(PayPalWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        // Confirming without showing any UI lets the page script continue as if OK were pressed.
        // Returning true tells WebView the alert was handled.
        jsResult.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // Progress runs from 0 to 100. The first report of 11 or more hides the overlays, and
        // later reports repeat the same calls.
        if (newProgress > 10) {
            activity.loading.setVisibility(View.GONE);
            activity.loading.stopLoading();
            activity.securityImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

}
