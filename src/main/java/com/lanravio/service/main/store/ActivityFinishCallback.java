/*
 * Closes the given TigerActivity when a DialogHelper dialog reports a click, by calling finish on
 * the stored activity.
 */
package com.lanravio.service.main.store;

import com.lanravio.service.util.DialogHelper;

class ActivityFinishCallback implements DialogHelper.DialogClickCallback {
    final TigerActivity activity;

    ActivityFinishCallback(TigerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
