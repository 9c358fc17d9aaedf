/*
 * Receives the result of a TikTok login started from the guide. On failure it logs and reports the
 * error, posts a LoginFailRunnable to reset the form, and sends a Umeng event. On success it posts
 * the user-video load with the returned WebView, sends analytics and an EventBus notice, and after
 * a short delay swaps the login page for the guide page.
 */
package com.lanravio.service.main.guide;

import android.util.Log;
import android.webkit.WebView;

import com.lanravio.common.TFCommonApplication;
import com.lanravio.service.tiktok.TikTokAppNew;
import com.lanravio.service.tiktok.TikTokUserInfoNew;
import com.lanravio.service.util.TaskExecutor.ThreadUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.service.analytics.EventName;
import com.lanravio.service.analytics.SensorLogHandler;

public final class GuideLoginCallback implements TikTokAppNew.OnLoginCallV2 {

    final GuideActivity activity;

    GuideLoginCallback(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String error) {
        // Logs the entered user name under the LOGIN_FAIL tag, and the same name is passed on to
        // the failure report.
        Log.e("LOGIN_FAIL", activity.getUserName());
        GuideActivity.reportLoginFailFromActivity(activity, activity.getUserName(), error);
        // Clearing the field and showing the toast are left to ThreadUtils instead of running
        // inside this callback.
        ThreadUtils.INSTANCE.post(new LoginFailRunnable(this, error));
        MobclickAgent.onEvent(activity.getApplicationContext(), "LOGIN_FALIED", error);
    }

    @Override
    public void onSuccess(TikTokUserInfoNew.UserInfo userInfo, WebView webview) {
        // Posted before the delayed page switch below, so the video request is queued first.
        ThreadUtils.INSTANCE.post(new LoadUserVideoRunnable(this, webview));
        // A JSONException from building the parameters is caught and printed, so the Umeng event,
        // bus post and page switch below still run.
        try {
            JSONObject params = new JSONObject();
            params.put("page_url_parameter", "title=guide_page");
            params.put("page_url", "guide_page");
            params.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
            params.put("result", "LOGIN_SUCCESS");
            SensorLogHandler.Companion.getInstance().trackEvent(EventName.LOGIN_SUCCESS, params);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        MobclickAgent.onEvent(TFCommonApplication.getContext(), "LOGIN_SUCCESS");
        // Subscribers that accept a String on the default bus receive this login-success notice.
        EventBus.getDefault().post("tiktokLoginSuccess");
        // Hides the login page and shows the guide page 100 ms later through
        // ShowGuidePageRunnable.
        ThreadUtils.INSTANCE.postDelayed(new ShowGuidePageRunnable(this), 100L);
    }
}
