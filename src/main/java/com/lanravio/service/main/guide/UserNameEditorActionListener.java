/*
 * Keyboard action handler for the user-name field: pressing Done with a non-empty name submits the
 * login through the GuideActivity's static helper.
 */
package com.lanravio.service.main.guide;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lanravio.service.R;

final class UserNameEditorActionListener implements TextView.OnEditorActionListener {
    final GuideActivity activity;

    UserNameEditorActionListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other action ids, or Done on an empty field, fall through.
        if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(((EditText) this.activity.findCachedView(R.id.et_user_name)).getText().toString())) {
            GuideActivity.submitLoginFromActivity(this.activity);
            // Returning true marks the action as handled, so the default Done behaviour is not
            // applied.
            return true;
        }
        // Returning false lets the editor apply its default handling.
        return false;
    }
}
