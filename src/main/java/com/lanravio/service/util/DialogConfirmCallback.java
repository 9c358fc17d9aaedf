/*
 * Adapts a DialogHelper.DialogClickCallback to the dialog's single-button callback. A
 * positive-button click runs the wrapped onClick and ignores which dialog or action fired.
 */
package com.lanravio.service.util;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class DialogConfirmCallback implements MaterialDialog.SingleButtonCallback {
    final DialogHelper.DialogClickCallback callback;

    DialogConfirmCallback(DialogHelper.DialogClickCallback dialogClickCallback) {
        this.callback = dialogClickCallback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        this.callback.onClick();
    }
}
