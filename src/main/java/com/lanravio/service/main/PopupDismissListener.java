/*
 * Dismiss callback that calls restoreWindow on CoinBuyActivity each time the popup it is attached
 * to closes.
 */
package com.lanravio.service.main;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {

    final CoinBuyActivity activity;

    PopupDismissListener(CoinBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.restoreWindow();
    }

}
