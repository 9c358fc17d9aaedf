/*
 * Runnable posted after a successful login that asks the activity's TikTok client to load the
 * user's videos with the login WebView, the app context and the current user name.
 */
package com.lanravio.service.main.guide;

import android.webkit.WebView;

import com.lanravio.common.util.AppContextHolder;

final class LoadUserVideoRunnable implements Runnable {
    final GuideLoginCallback loginCallback;
    final WebView webView;

    LoadUserVideoRunnable(GuideLoginCallback loginCallback, WebView webView) {
        this.loginCallback = loginCallback;
        this.webView = webView;
    }

    @Override
    public final void run() {
        this.loginCallback.activity.tikTokApp.getUserVideoV2(this.webView, AppContextHolder.INSTANCE.getAppContext(), this.loginCallback.activity.getUserName());
    }
}
