package com.lanravio.service.main.store;

import com.lanravio.service.util.DialogHelper;

/**
 * Finishes the TigerActivity it holds when DialogHelper reports a click on the button it was
 * registered with.
 */
class TigerActivityFinishCallback implements DialogHelper.DialogClickCallback {
    final TigerActivity activity;

    TigerActivityFinishCallback(final TigerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        this.activity.finish();
    }
}
