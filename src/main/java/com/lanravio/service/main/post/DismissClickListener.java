/*
 * Click handler that dismisses the fragment's rewardDialog and tracks the click. The dialog is
 * read from the fragment at click time, so that field must be set before any click arrives.
 */
package com.lanravio.service.main.post;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击后关闭对话框的监听器
 */
class DismissClickListener implements View.OnClickListener {
    final PostFragment fragment;

    /**
     * 构造函数
     * @param fragment 主 PostFragment 实例
     */
    DismissClickListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 点击事件处理方法
     * @param v 点击的视图实例
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // 直接关闭对话框
        fragment.rewardDialog.dismiss();

        // 记录点击事件用于数据统计
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
