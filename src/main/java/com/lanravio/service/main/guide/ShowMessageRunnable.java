/*
 * Runnable that shows a long toast with a fixed string resource from its GuideActivity.
 */
package com.lanravio.service.main.guide;

import com.lanravio.common.util.ToastUtils;

final class ShowMessageRunnable implements Runnable {
    final GuideActivity activity;

    ShowMessageRunnable(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ToastUtils.showLongToast(this.activity.getString(2131820935));
    }
}
