/*
 * Handles the result of a login started by loginWithUsername. Failure logs LOGIN_FAIL with the
 * name and profile address but not the reason, with no reason filtered out, then queues the field
 * reset and records a MobclickAgent event. Success queues the video request, logs LOGIN_SUCCESS,
 * posts "tiktokLoginSuccess" and finishes the activity after a delay.
 */
package com.lanravio.service;

import android.webkit.WebView;

import com.lanravio.common.TFCommonApplication;
import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.util.LanguageUtils;
import com.lanravio.service.tiktok.TikTokAppNew;
import com.lanravio.service.tiktok.TikTokUserInfoNew;
import com.lanravio.service.util.TaskExecutor;
import com.lanravio.service.analytics.EventName;
import com.lanravio.service.analytics.SensorLogHandler;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class PageLoginCallback implements TikTokAppNew.OnLoginCallV2 {
    final LaunchActivity activity;

    @Override
    public void onFail(String message) {
        try {
            JSONObject loginFailObj = new JSONObject();
            loginFailObj.put("country_zip_code", LanguageUtils.getCountryCode(activity.getResources()));
            loginFailObj.put("page_url_parameter", "title=login_page");
            loginFailObj.put("page_url", "login_page");
            loginFailObj.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
            loginFailObj.put("result", "LOGIN_FAIL");
            loginFailObj.put("username", activity.loginName);
            // The name is lower-cased only for the address, so "User_1" ends as "@user_1" while
            // the username key keeps "User_1".
            loginFailObj.put("login_fail_url", "http://www.tiktok.com/@" + activity.loginName.toLowerCase());

            SensorLogHandler.Companion.getInstance().trackEvent(EventName.LOGIN_FAIL, loginFailObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reset step receives the raw message and hides the toast for "no_this_user".
        TaskExecutor.INSTANCE.runOnUiThread(new PageLoginFailRunnable(PageLoginCallback.this, message));
        MobclickAgent.onEvent(activity.getApplicationContext(), "LOGIN_FALIED", message);
    }

    @Override
    public void onSuccess(TikTokUserInfoNew.UserInfo userInfo, WebView webView) {
        TaskExecutor.INSTANCE.runOnUiThread(new PageUserVideoRunnable(PageLoginCallback.this, webView, userInfo));

        try {
            JSONObject loginSuccessObj = new JSONObject();
            loginSuccessObj.put("page_url_parameter", "title=login_page");
            loginSuccessObj.put("page_url", "login_page");
            loginSuccessObj.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
            loginSuccessObj.put("result", "LOGIN_SUCCESS");

            SensorLogHandler.Companion.getInstance().trackEvent(EventName.LOGIN_SUCCESS, loginSuccessObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MobclickAgent.onEvent(TFCommonApplication.getContext(), "LOGIN_SUCCESS");

        EventBus.getDefault().post("tiktokLoginSuccess");
        // Queued after the video request above, with a 100 delay, whereas LaunchLoginCallback
        // finishes at once.
        TaskExecutor.INSTANCE.runOnUiThread(new FinishActivityRunnable(PageLoginCallback.this), 100L);

    }

    PageLoginCallback(LaunchActivity activity) {
        this.activity = activity;
    }
}
