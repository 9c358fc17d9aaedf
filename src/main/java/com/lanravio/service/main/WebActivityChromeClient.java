/*
 * Chrome client for WebActivity. It shows JavaScript alerts as native dialogs and leaves progress
 * and title events without effect.
 */
package com.lanravio.service.main;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

class WebActivityChromeClient extends WebChromeClient {
    final WebActivity activity;

    WebActivityChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, final JsResult jsResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
        builder.setMessage(message);
        builder.setPositiveButton("OK", null);
        builder.setCancelable(false);
        builder.create().show();
        // The result is confirmed at once, not when OK is tapped, so the page script continues
        // while the dialog is still showing and OK only closes it. Back presses and outside taps
        // cannot dismiss the dialog.
        jsResult.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
