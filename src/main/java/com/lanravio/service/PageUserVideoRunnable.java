package com.lanravio.service;

import android.webkit.WebView;

import com.lanravio.common.util.AppContextHolder;
import com.lanravio.service.tiktok.TikTokUserInfoNew;

/**
 * UI-thread step of a successful loginWithUsername login. It asks the activity's tikTokApp to load
 * videos for the user's unique id through the WebView the login returned. A null user from getUser
 * makes run throw a NullPointerException.
 */
class PageUserVideoRunnable implements Runnable {
    final PageLoginCallback outer;

    final TikTokUserInfoNew.UserInfo userInfo;

    final WebView webView;

    @Override
    public void run() {
        outer.activity.tikTokApp.getUserVideoV2(webView, AppContextHolder.INSTANCE.getAppContext(), userInfo.getUser().getUniqueId());
    }

    PageUserVideoRunnable(PageLoginCallback outer, WebView webView, TikTokUserInfoNew.UserInfo userInfo) {
        this.outer = outer;
        this.userInfo = userInfo;
        this.webView = webView;
    }
}
