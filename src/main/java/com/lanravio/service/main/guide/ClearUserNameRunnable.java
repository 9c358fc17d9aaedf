/*
 * Runnable that empties the user-name field of its GuideActivity and then shows a long toast built
 * from a string resource.
 */
package com.lanravio.service.main.guide;

import android.widget.EditText;

import com.lanravio.common.util.ToastUtils;
import com.lanravio.service.R;

final class ClearUserNameRunnable implements Runnable {
    final GuideActivity activity;

    ClearUserNameRunnable(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ((EditText) this.activity.findCachedView(R.id.et_user_name)).setText("");
        ToastUtils.showLongToast(this.activity.getString(2131820814));
    }
}
