/*
 * Handles the download of a script bundle, then always opens MainActivity. It forwards the loaded
 * settings and the push, invite and recreate flags from the splash intent. On success three script
 * pieces are stored in preferences, while a failure skips storing and navigates the same way. Both
 * paths set navigated and finish the splash so it leaves the back stack.
 */
package com.lanravio.service.main;

import android.content.Intent;

import com.lanravio.common.util.UserLoginPrefs;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class SplashSettingsCallback implements Callback {
    final SplashActivity activity;

    SplashSettingsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("appSettings", activity.appSettings);
        if (activity.getIntent().hasExtra("IS_PUSH")) {
            intent.putExtra("IS_PUSH", 1);
            MobclickAgent.onEvent(activity, "push");
        }
        if (activity.getIntent().hasExtra("IS_INVITE")) {
            intent.putExtra("IS_INVITE", 1);
            intent.putExtra("INVITE_MESSAGE", activity.getIntent().getStringExtra("INVITE_MESSAGE"));
        }
        if (activity.getIntent().hasExtra("reCreate")) {
            intent.putExtra("reCreate", true);
        }
        MobclickAgent.onEvent(activity, "MainPage");
        activity.navigated = true;
        activity.startActivity(intent);
        // Zero enter and exit animations switch from the splash to the main screen with no visible
        // transition.
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            // The body is split on "javascript:", and any text before the first marker lands in
            // index 0 and is dropped. A body with three marked scripts therefore fills indices 1
            // to 3, and each piece is stored with its prefix restored.
            String[] jsArray = response.body().string().split("javascript:");
            String pageAndProfilesJs = jsArray[1];
            String userInfoJs = jsArray[2];
            String pagePostJs = jsArray[3];
            UserLoginPrefs.putValue(activity, "jsUrl", activity.appSettings.jsUrl);
            UserLoginPrefs.putValue(activity, "getPageAndProfiles", "javascript:" + pageAndProfilesJs);
            UserLoginPrefs.putValue(activity, "getUserInfo", "javascript:" + userInfoJs);
            UserLoginPrefs.putValue(activity, "getPagePost", "javascript:" + pagePostJs);
        } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("appSettings", activity.appSettings);
        // IS_PUSH and IS_INVITE are forwarded as 1 whatever their original value, and the invite
        // message is copied as a string.
        if (activity.getIntent().hasExtra("IS_PUSH")) {
            intent.putExtra("IS_PUSH", 1);
            MobclickAgent.onEvent(activity, "push");
        }
        if (activity.getIntent().hasExtra("IS_INVITE")) {
            intent.putExtra("IS_INVITE", 1);
            intent.putExtra("INVITE_MESSAGE", activity.getIntent().getStringExtra("INVITE_MESSAGE"));
        }
        if (activity.getIntent().hasExtra("reCreate")) {
            intent.putExtra("reCreate", true);
        }
        MobclickAgent.onEvent(activity, "MainPage");
        activity.navigated = true;
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }
}
