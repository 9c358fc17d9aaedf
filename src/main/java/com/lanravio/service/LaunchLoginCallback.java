/*
 * Handles the result of a login started by getStart. On failure it logs through logLoginFail,
 * queues the field reset and toast on the UI thread, and records a MobclickAgent event. On success
 * it queues the video request, logs LOGIN_SUCCESS, posts "tiktokLoginSuccess" on the EventBus and
 * finishes the activity.
 */
package com.lanravio.service;

import android.webkit.WebView;

import com.lanravio.common.TFCommonApplication;
import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.service.tiktok.TikTokAppNew;
import com.lanravio.service.tiktok.TikTokUserInfoNew;
import com.lanravio.service.util.TaskExecutor;
import com.lanravio.service.analytics.EventName;
import com.lanravio.service.analytics.SensorLogHandler;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class LaunchLoginCallback implements TikTokAppNew.OnLoginCallV2 {
    final LaunchActivity activity;

    @Override
    public void onFail(String message) {
        activity.logLoginFail(activity.loginName, message);
        TaskExecutor.INSTANCE.runOnUiThread(new LoginFailToastRunnable(LaunchLoginCallback.this, message));
        MobclickAgent.onEvent(activity.getApplicationContext(), "LOGIN_FALIED", message);
    }

    @Override
    public void onSuccess(TikTokUserInfoNew.UserInfo userInfo, WebView webView) {
        // Queued rather than run inline, because it drives the WebView returned by the login, and
        // WebView calls belong on the UI thread.
        TaskExecutor.INSTANCE.runOnUiThread(new UserVideoRunnable(LaunchLoginCallback.this, webView, userInfo));

        JSONObject loginSuccessObj;
        try {
            loginSuccessObj = new JSONObject();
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
        // finish is called directly here, while PageLoginCallback instead queues it with a delay.
        activity.finish();

    }

    LaunchLoginCallback(LaunchActivity input) {
        activity = input;
    }
}
