/*
 * Click handler that closes the reward dialog and requests free views through the fragment's
 * PostViewModel, passing a new FreeViewBuyObserver to handle the reply.
 */
package com.lanravio.service.main.post;

import android.view.View;

import com.lanravio.service.data.bean.reponse.FeedTask;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 免费浏览量点击事件监听器
 * 该类处理用户点击免费浏览量按钮后的操作，包括关闭对话框和发起免费浏览量兑换请求
 */
class FreeViewClickListener implements View.OnClickListener {
    /** PostFragment实例，用于访问父Fragment的资源和方法 */
    final PostFragment fragment;
    /** 媒体数据实体，包含媒体相关信息 */
    final FeedTask.Media media;

    /**
     * 构造函数
     * @param fragment PostFragment实例，用于访问父Fragment的资源和方法
     * @param media 媒体数据实体，包含媒体相关信息
     */
    FreeViewClickListener(
                          PostFragment fragment,
                          FeedTask.Media media) {
        this.fragment = fragment;
        this.media = media;
    }

    /**
     * The request uses the fixed type "tiktok_app", the fragment's popularTag and the id of the
     * session's current user. The chain session.getUserInfo().getUser() must be non-null at click
     * time, or the click throws before tracking.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // 关闭激励对话框
        fragment.rewardDialog.dismiss();
        // 发起免费浏览量兑换请求
        fragment.postViewModel.loadFreeViews(new FreeViewBuyObserver(this), "tiktok_app", fragment.popularTag,
                media, fragment.session.getUserInfo().getUser().getId());

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
