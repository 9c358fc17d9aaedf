/*
 * Watches navigation inside PayPalWebActivity's WebView. Any URL that reaches the success path on
 * the checkout host sets the activity's paymentSucceeded flag. When a page finishes loading, it
 * hides the loading indicator and the security image.
 */
package com.lanravio.service.main;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PayPalWebViewClient extends WebViewClient {
    final PayPalWebActivity activity;

    PayPalWebViewClient(PayPalWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.isEmpty(activity.buyViewByCashJson)) {

        } else {

        }
        // The flag is only ever set to true and never cleared, so leaving the success page later
        // still reports success.
        if (isSuccessUrl(url)) {
            activity.paymentSucceeded = true;
        }
        // The URL is only inspected, and the super result lets the WebView carry on with the
        // navigation.
        return super.shouldOverrideUrlLoading(view, url);
    }

    private static boolean isSuccessUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        if (scheme == null || host == null || path == null) {
            return false;
        }
        // Only http and https count, so custom schemes and javascript: URLs are never treated as
        // success.
        if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) {
            return false;
        }
        host = host.toLowerCase(java.util.Locale.ROOT);
        // The host is lower-cased first, so "Checkout.Example" matches. The ".checkout.example"
        // suffix accepts "pay.checkout.example" but not "evilcheckout.example". startsWith also
        // accepts paths such as "/successful".
        boolean hostMatches = host.equals("checkout.example") || host.endsWith(".checkout.example");
        return hostMatches && path.startsWith("/success");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (TextUtils.isEmpty(activity.buyViewByCashJson)) {

        } else {

        }
        // This runs on every finished page, including later ones, so the indicator and security
        // image are hidden again each time.
        activity.loading.setVisibility(View.GONE);
        activity.loading.hide();
        activity.securityImg.setVisibility(View.GONE);
        activity.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

}
