/*
 * Confirm handler for the email dialog. A non-empty entry that passes email validation closes the
 * dialog and, if it differs from the current address, starts a background bind. An empty or
 * invalid entry leaves the dialog open and shows a toast from a string resource.
 */
package com.lanravio.service.main;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanravio.common.util.ToastUtils;
import com.lanravio.common.util.ValidationUtils;
import com.lanravio.service.util.TaskExecutor.ThreadUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class EmailConfirmClickListener implements View.OnClickListener {

    final CoinBuyActivity activity;
    final EditText emailInput;
    /**
     * This is the address that was shown when the dialog opened, and it is used to skip binding
     * when nothing changed.
     */
    final String currentEmail;
    final Dialog dialog;

    EmailConfirmClickListener(CoinBuyActivity activity, EditText emailInput, String currentEmail, Dialog dialog) {
        this.activity = activity;
        this.emailInput = emailInput;
        this.currentEmail = currentEmail;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        String email = emailInput.getText().toString();
        if (!TextUtils.isEmpty(email) && ValidationUtils.isValidEmail(email)) {
            // Only bind when the address actually changed
            if (!TextUtils.equals(email, currentEmail)) {
                // The listener itself is passed in so EmailBindObserver can reach the activity
                // through task.listener when it saves the address.
                ThreadUtils.runInBackground(new BindEmailTask(this, email));
            }
            // The dialog closes for any valid entry, including an unchanged one.
            dialog.dismiss();
        } else {
            ToastUtils.showShortToast(activity.getString(2131820655));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
