/*
 * Runnable posted after a failed login that clears the user-name field and, for most error codes,
 * shows a short failure toast.
 */
package com.lanravio.service.main.guide;

import android.widget.EditText;

import com.lanravio.common.util.ToastUtils;
import com.lanravio.service.R;

final class LoginFailRunnable implements Runnable {
    final GuideLoginCallback loginCallback;
    final String errorCode;

    LoginFailRunnable(GuideLoginCallback loginCallback, String errorCode) {
        this.loginCallback = loginCallback;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        EditText editText = (EditText) this.loginCallback.activity.findCachedView(R.id.et_user_name);
        if (editText != null) {
            editText.setText("");
        }
        // The literal on the left makes a null code safe; only no_this_user skips the toast, and
        // every other code shows the same string resource.
        if (!"no_this_user".equals(this.errorCode)) {
            ToastUtils.showShortToast(this.loginCallback.activity.getString(2131820806));
        }
    }
}
