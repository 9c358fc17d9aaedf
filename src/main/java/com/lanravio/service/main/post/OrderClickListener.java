/*
 * Confirm-order click handler. It closes the fragment's popups and wallet popup, then buys the
 * order item saved in the fragment's clickEvent.
 */
package com.lanravio.service.main.post;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 下单事件处理类
 * 负责处理用户确认下单的逻辑
 */
class OrderClickListener implements View.OnClickListener {
    /** 主Fragment实例，用于调用订单相关功能 */
    final PostFragment fragment;

    /**
     * 构造函数
     * @param fragment 主 PostFragment 实例
     */
    OrderClickListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // 关闭所有弹窗
        fragment.closePopups();

        // walletPopup may be null, so it is checked and dismissed apart from closePopups.
        if(fragment.walletPopup != null){
            fragment.walletPopup.dismiss();
        }
        // 如果点击事件和订单项存在，则调用buyOrderItem
        if (fragment.clickEvent != null && fragment.clickEvent.orderItem != null) {
            // When no click event or order item is stored, nothing is bought, but the popups are
            // still closed and the click is still tracked.
            fragment.buyOrderItem(fragment.clickEvent.orderItem);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
