package com.lanravio.service.main.post;

import android.webkit.WebView;

import com.lanravio.common.util.AppContextHolder;
import com.lanravio.service.tiktok.TikTokAppNew;
import com.lanravio.service.tiktok.TikTokUserInfoNew;
import com.lanravio.service.util.TaskExecutor;

/**
 * TikTok 登录回调的实现
 * 登录成功后获取用户视频
 */
class UserVideoLoginCallback implements TikTokAppNew.OnLoginCallV2 {
    /** 主Fragment实例，用于调用TikTok应用相关功能 */
    final PostFragment fragment;

    /**
     * 构造函数
     * @param fragment 主 PostFragment 实例
     */
    UserVideoLoginCallback(PostFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 登录成功的回调方法
     * @param info 用户信息实体类
     * @param webView WebView 实例
     * 功能：主动获取用户视频信息
     */
    @Override
    public void onSuccess(TikTokUserInfoNew.UserInfo info, WebView webView) {
        // The fetch is posted to the main thread because it drives the WebView, and Android
        // requires WebView calls on its UI thread. info.getUser() is dereferenced inside the
        // posted task.
        TaskExecutor.threadUtils.runOnMain(() -> {
            this.fragment.tikTokApp.getUserVideoV2(webView,
                    AppContextHolder.instance.getAppContext(), info.getUser().getUniqueId());
        });
    }

    /**
     * 登录失败的回调方法
     * @param msg 错误信息
     */
    @Override
    public void onFail(String msg) {
    }
}
