/*
 * Receives the outcome of a login started from the user name field. On success it loads the user's
 * videos through the returned WebView on the UI thread, clears the field, records and posts the
 * login, hides the keyboard, refreshes user info on the UI thread and logs a LOGIN_SUCCESS
 * analytics event. On failure it clears the field, shows a network error toast unless the reason
 * is "no_this_user", and reports the failure with the name that was tried.
 */
package com.lanravio.service.main.post;

import android.webkit.WebView;

import com.lanravio.common.TFCommonApplication;
import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.util.ToastUtils;
import com.lanravio.service.R;
import com.lanravio.service.tiktok.TikTokAppNew;
import com.lanravio.service.tiktok.TikTokUserInfoNew;
import com.lanravio.service.util.TaskExecutor;
import com.lanravio.service.analytics.EventName;
import com.lanravio.service.analytics.SensorLogHandler;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class TikTokLoginCallback implements TikTokAppNew.OnLoginCallV2 {

    private final LoginEditorActionListener owner;

    TikTokLoginCallback(LoginEditorActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(TikTokUserInfoNew.UserInfo userInfo, WebView webView) {
        // The unique id comes from the returned user info and not from the typed text, which is
        // cleared just below.
        TaskExecutor.INSTANCE.runOnUiThread(
                () -> {
                    owner.fragment.tikTokApp.getUserVideoV2(webView, AppContextHolder.AppContext.getInstance(), userInfo.getUser().getUniqueId());
                });
        owner.fragment.etUserName.setText("");
        MobclickAgent.onEvent(TFCommonApplication.getInstance(), "LOGIN_SUCCESS");
        EventBus.getDefault().post("tiktokLoginSuccess");
        owner.fragment.hideKeyboard();
        TaskExecutor.INSTANCE.runOnUiThread(() -> owner.fragment.refreshUserInfo());
        try {
            JSONObject eventData = new JSONObject();
            eventData.put("page_url_parameter", "title=followers_page");
            eventData.put("page_url", "followers_page");
            eventData.put("deviceId",
                    DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.AppContext.getInstance()));
            eventData.put("result", "LOGIN_SUCCESS");
            SensorLogHandler
                    .Companion
                    .getInstance()
                    .trackEvent(EventName.LOGIN_SUCCESS, eventData);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(String s) {
        TaskExecutor.INSTANCE.runOnUiThread(() -> {
            owner.fragment.etUserName.setText("");
            // Calling equals on the literal means a null reason also gets the network error toast,
            // without throwing.
            if (!"no_this_user".equals(s)) {
                ToastUtils.showShortToast(owner.fragment.getString(R.string.network_error));
            }
        });
        // tiktokUniqueId still holds the name that LoginEditorActionListener stored before it
        // started the login.
        owner.fragment.reportLoginFail(owner.fragment.tiktokUniqueId, s);
        MobclickAgent.onEvent(AppContextHolder.AppContext.getInstance(), "LOGIN_FALIED", s);
    }
}
