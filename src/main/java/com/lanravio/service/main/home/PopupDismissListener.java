/*
 * When the over-limit popup closes, cancels its countdown timer if one exists and clears the field
 * so the null check skips it next time. It then calls restoreWindow on the fragment.
 */
package com.lanravio.service.main.home;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ViewFragment fragment;

    PopupDismissListener(ViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        if (fragment.overLimitCountDownTimer != null) {
            fragment.overLimitCountDownTimer.cancel();
            fragment.overLimitCountDownTimer = null;
        }
        fragment.restoreWindow();
    }
}
