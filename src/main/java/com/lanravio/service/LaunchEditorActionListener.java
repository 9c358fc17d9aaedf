/*
 * Keyboard action listener for the username field: on Done with non-empty text it calls
 * loginWithUsername and reports the action as handled.
 */
package com.lanravio.service;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LaunchEditorActionListener implements TextView.OnEditorActionListener {
    final LaunchActivity activity;

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Other actions, or empty text, return false and the default handling applies.
        if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(activity.mUserName.getText().toString())) {
            // The check above is untrimmed, so a field of spaces still reaches loginWithUsername,
            // which then shows the empty-name toast instead of logging in.
            activity.loginWithUsername();

            handled = true;
        }

        return handled;

    }

    LaunchEditorActionListener(LaunchActivity activity) {
        this.activity = activity;
    }
}
