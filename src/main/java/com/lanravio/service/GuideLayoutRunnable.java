/*
 * Sizes LaunchActivity's guide image: its width is the screen width less 60 dp, and its height
 * keeps a 302:136 width-to-height ratio.
 */
package com.lanravio.service;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.ScreenUtils;

class GuideLayoutRunnable implements Runnable {
    final LaunchActivity activity;

    @Override
    public void run() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) activity.guidePic.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(AppContextHolder.INSTANCE.getAppContext()) - ScreenUtils.dp2px(60.0F);
        // Integer math, multiply first: a width of 1020 gives 136 * 1020 / 302 = 138720 / 302 =
        // 459, with the fraction truncated.
        layoutParams.height = 136 * layoutParams.width / 302;
        activity.guidePic.setLayoutParams(layoutParams);
    }

    GuideLayoutRunnable(LaunchActivity activity) {
        this.activity = activity;
    }
}
