/*
 * View client for WebActivity. It hides the progress bar when a page finishes and, in rate_task
 * mode, watches outgoing requests for one fixed address to flag that it was loaded. Every request
 * and navigation still goes through default WebView handling.
 */
package com.lanravio.service.main;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebActivityViewClient extends WebViewClient {
    final WebActivity activity;

    WebActivityViewClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // WebView calls this off the UI thread. It only sets a static flag and returns the default
        // result, so no request is actually replaced.
        if ("rate_task".equals(activity.type)) {
            if ("https://popular-up.en.uptodown.com/ajax/1.0/apps/764574/comments".equals(request.getUrl().toString())) {
                WebActivity.commentsLoaded = true;
            }
        }

        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
}
