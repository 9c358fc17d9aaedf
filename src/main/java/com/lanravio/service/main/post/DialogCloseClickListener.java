package com.lanravio.service.main.post;

import android.app.Dialog;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 关闭对话框点击监听器
 */
class DialogCloseClickListener implements View.OnClickListener {
    final PostFragment fragment;
    final Dialog dialog;

    DialogCloseClickListener(PostFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // There is no null check here, unlike AlertDismissClickListener, so a dialog must be
        // supplied at construction.
        dialog.dismiss();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
