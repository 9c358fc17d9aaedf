/*
 * Click handler that opens the banner click URL from the AppConfig singleton with
 * UrlBrowserLauncher, using the fragment's context, and then tracks the click.
 */
package com.lanravio.service.main.post;

import android.view.View;

import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.util.UrlBrowserLauncher;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 打开指定URL的点击监听器
 * 该类负责处理来自AppConfig的URL打开请求
 */
class OpenClickUrlListener implements View.OnClickListener {
    /** PostFragment实例，用于访问父Fragment的资源和方法 */
    final PostFragment fragment;

    /**
     * 构造函数
     * @param fragment PostFragment实例，用于访问父Fragment的资源和方法
     */
    OpenClickUrlListener(PostFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * The URL is read at click time, so a config refreshed after the view was bound is picked up.
     * getBanner() must be non-null here, or the click throws.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // 通过 AppConfig 获取 banner 的点击链接
        String url = AppSettingsStore.AppConfig.getInstance().getBanner().getClickUrl();
        // 使用 UrlBrowserLauncher 打开链接
        UrlBrowserLauncher.openUrl(fragment.getContext(), url);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
