/*
 * Confirm handler for the email binding dialog in EarnCoinsFragment. On click it reads the typed
 * text and checks that it is non-empty and passes EmailUtils.isValidEmail. Valid input dismisses
 * the dialog. Invalid input shows a short error toast. A changed address is bound by handing a
 * BindEmailTask to TaskExecutor.INSTANCE.
 */
package com.lanravio.service.main.store;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanravio.common.util.EmailUtils;
import com.lanravio.common.util.ToastUtils;
import com.lanravio.service.util.TaskExecutor;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.jvm.internal.Intrinsics;

final class EmailBindConfirmListener implements View.OnClickListener {
    private final Dialog dialog;
    private final EditText emailInput;
    final EarnCoinsFragment fragment;
    /**
     * The address already bound when the dialog opened; it is compared with the typed text so an
     * unchanged email is not sent again.
     */
    private final String currentEmail;

    EmailBindConfirmListener(final EarnCoinsFragment fragment, final EditText emailInput, final String email, final Dialog dialog) {
        this.fragment = fragment;
        this.emailInput = emailInput;
        this.currentEmail = email;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(final View view) {
        final String email = this.emailInput.getText().toString();
        if (!TextUtils.isEmpty(email) && EmailUtils.isValidEmail(email)) {
            // The bind task is queued only when Intrinsics.areEqual returns false for the typed and stored
            // email. Valid input closes the dialog either way.
            if (!Intrinsics.areEqual(email, this.currentEmail)) {
                TaskExecutor.INSTANCE.execute(new BindEmailTask(this, email));
            }
            this.dialog.dismiss();
        } else {
            // Empty or invalid input leaves the dialog open so the user can correct the address.
            ToastUtils.showShortToast(this.fragment.getString(2131820655));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
