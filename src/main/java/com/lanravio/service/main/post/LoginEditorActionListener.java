/*
 * Turns the Done key on the user name field into a login attempt. It normalises the typed name
 * into fragment.tiktokUniqueId and logs a LOGIN_TIKTOK click for analytics. If the name is not
 * empty, it starts tikTokApp.loginNewV2 with a TikTokLoginCallback that reports back to the
 * fragment.
 */
package com.lanravio.service.main.post;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.util.LanguageUtils;
import com.lanravio.common.util.ToastUtils;
import com.lanravio.service.R;
import com.lanravio.service.analytics.LogKeys;
import com.lanravio.service.analytics.SensorLogHandler;

import org.json.JSONException;
import org.json.JSONObject;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final PostFragment fragment;

    LoginEditorActionListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.tiktokUniqueId = fragment.etUserName.getText().toString().trim();
            // Every "@" is removed, not only the first one: "@demo" becomes "demo", and "@a@b"
            // becomes "ab".
            if (fragment.tiktokUniqueId.startsWith("@")) {
                fragment.tiktokUniqueId = fragment.tiktokUniqueId.replace("@", "");
            }
            // The click is logged before the empty check, so an empty submit is still recorded.
            try {
                JSONObject extraData = new JSONObject();
                extraData.put(LogKeys.INSTANCE.getClickElementKey(), "BUTTON");
                extraData.put(LogKeys.INSTANCE.getClickNameKey(), "LOGIN_TIKTOK");
                extraData.put(LogKeys.INSTANCE.getClickActionKey(), "LOGIN");
                extraData.put("country_zip_code", LanguageUtils.getCountryCode(fragment.getResources()));
                extraData.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.AppContext.getInstance()));
                extraData.put("page_url", "followers_page");
                extraData.put("page_url_parameter", "title=followers_page");
                SensorLogHandler.Companion.getInstance().trackClick(extraData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(fragment.tiktokUniqueId)) {
                ToastUtils.showLongToast(fragment.getString(R.string.please_enter_login_name));
                // Returning true marks the action as handled, so TextView skips its own default
                // handling of Done.
                return true;
            }
            fragment.tikTokApp.loginNewV2(fragment.getActivity().getApplicationContext(),
                    fragment.tiktokUniqueId, new TikTokLoginCallback(this), true);
        }
        // Returning false, including after a login has started, lets TextView apply its default
        // handling of the action, which for Done can close the keyboard.
        return false;
    }
}
