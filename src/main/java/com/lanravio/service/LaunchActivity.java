/*
 * Login screen that takes a user name, starts a login through the inherited tikTokApp and reports
 * page shows, clicks and failures to analytics. The Get Started button and the keyboard Done
 * action run nearly the same method. They differ only in the callback: LaunchLoginCallback
 * finishes the screen at once on success, and PageLoginCallback finishes it after a delay. While
 * registered, the activity subscribes on the EventBus: string tags trigger toasts or clear the
 * field, and HtmlEvent objects are logged as failures. Back presses are swallowed, so the screen
 * closes through the no-login link, a successful login, or a settings update while
 * finishOnSettingsChange is true.
 */
package com.lanravio.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.util.LanguageUtils;
import com.lanravio.common.util.ToastUtils;
import com.lanravio.service.base.activity.BaseActivity;
import com.lanravio.service.data.viewmodel.AppSettingViewModel;
import com.lanravio.service.entity.HtmlEvent;
import com.lanravio.service.util.TaskExecutor;
import com.lanravio.service.analytics.EventName;
import com.lanravio.service.analytics.LogKeys;
import com.lanravio.service.analytics.SensorLogHandler;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class LaunchActivity extends BaseActivity {

    @BindView(R.id.edt_username)
    EditText mUserName;
    @BindView(R.id.user_guide)
    ImageView guidePic;

    private AppSettingViewModel viewModel;

    /**
     * Read by LaunchSettingsObserver; while true, every settings update finishes the activity.
     */
    boolean finishOnSettingsChange = false;

    /**
     * Last name sent to login, trimmed and stripped of '@'. Both login callbacks read it when
     * logging failures.
     */
    String loginName = "";

    /**
     * Bound to the no-login link; closes the screen without a login.
     */
    @OnClick(R.id.tv_no_login)
    public void enterLater() {
        finish();
    }

    /**
     * Sends a LOGIN_FAIL event unless the reason is one of the five listed, which are skipped. For
     * example, "no_this_user" sends nothing. Called by LaunchLoginCallback.onFail with the current
     * loginName. A JSON error is printed and the event is dropped.
     */
    final void logLoginFail(String name, String reason) {
        if ("user_info_empty".equals(reason) || "object_empty".equals(reason) || "element_empty".equals(reason) ||
                "request_fail".equals(reason) || "no_this_user".equals(reason)) {
            // do nothing
        } else {
            try {
                JSONObject loginFailObj = new JSONObject();
                loginFailObj.put("country_zip_code", LanguageUtils.getCountryCode(getResources()));
                loginFailObj.put("page_url_parameter", "title=launch_page");
                loginFailObj.put("page_url", "launch_page");
                loginFailObj.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
                loginFailObj.put("result", "LOGIN_FAIL");
                loginFailObj.put("username", name);
                loginFailObj.put("fail_reason", reason);

                SensorLogHandler.Companion.getInstance().trackEvent(EventName.LOGIN_FAIL, loginFailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Bound to the Get Started button. The click is logged first, so it is tracked even when the
     * field is empty and only a toast follows.
     */
    @OnClick(R.id.btn_getstarted)
    public void getStart() {

        try {
            JSONObject clickObj = new JSONObject();
            clickObj.put(LogKeys.INSTANCE.getClickElementKey(), "BUTTON");
            clickObj.put(LogKeys.INSTANCE.getClickNameKey(), "LOGIN_TIKTOK");
            clickObj.put(LogKeys.INSTANCE.getClickActionKey(), "LOGIN");
            clickObj.put("country_zip_code", LanguageUtils.getCountryCode(getResources()));
            clickObj.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
            clickObj.put("page_url", "login_page");
            clickObj.put("page_url_parameter", "title=login_page");

            SensorLogHandler.Companion.getInstance().trackClick(clickObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Emptiness is judged on trimmed text, so a field of spaces counts as empty.
        if (!TextUtils.isEmpty(mUserName.getText().toString().trim())) {
            // The raw, untrimmed text goes to the MobclickAgent event, while loginName below is
            // trimmed.
            MobclickAgent.onEvent(this, "LOGIN", mUserName.getText().toString());

            loginName = mUserName.getText().toString().trim();
            if (loginName.startsWith("@")) {
                // replace removes every '@', not only the leading one: "@a@b" becomes "ab".
                loginName = loginName.replace("@", "");
            }
            // LaunchLoginCallback logs the outcome and finishes this activity on success.
            tikTokApp.loginNewV2(getApplicationContext(), loginName, new LaunchLoginCallback(LaunchActivity.this), true);
        } else {
            ToastUtils.showLongToast(getString(2131820660));
        }

    }

    /**
     * Same steps as getStart, but with PageLoginCallback, which logs failures with the name and a
     * profile address and finishes the screen after a delay. Called from the keyboard Done action.
     */
    public void loginWithUsername() {
        try {
            JSONObject clickObj = new JSONObject();
            clickObj.put(LogKeys.INSTANCE.getClickElementKey(), "BUTTON");
            clickObj.put(LogKeys.INSTANCE.getClickNameKey(), "LOGIN_TIKTOK");
            clickObj.put(LogKeys.INSTANCE.getClickActionKey(), "LOGIN");
            clickObj.put("country_zip_code", LanguageUtils.getCountryCode(getResources()));
            clickObj.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
            clickObj.put("page_url", "login_page");
            clickObj.put("page_url_parameter", "title=login_page");

            SensorLogHandler.Companion.getInstance().trackClick(clickObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(mUserName.getText().toString().trim())) {
            MobclickAgent.onEvent(this, "LOGIN", mUserName.getText().toString());

            loginName = mUserName.getText().toString().trim();
            if (loginName.startsWith("@")) {
                loginName = loginName.replace("@", "");
            }
            tikTokApp.loginNewV2(getApplicationContext(), loginName, new PageLoginCallback(LaunchActivity.this), true);
        } else {
            ToastUtils.showLongToast(getString(2131820660));
        }

    }

    /**
     * Each HtmlEvent becomes a LOGIN_FAIL event carrying its user name, reason and source HTML
     * under task_name login_event. Unlike logLoginFail, no reason is filtered out.
     */
    @Subscribe
    public void loginFailReason(HtmlEvent event) {
        if (event != null) {
            try {
                JSONObject loginFailObj = new JSONObject();
                loginFailObj.put("country_zip_code", LanguageUtils.getCountryCode(getResources()));
                loginFailObj.put("page_url_parameter", "title=launch_page");
                loginFailObj.put("page_url", "launch_page");
                loginFailObj.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
                loginFailObj.put("username", event.getUsername());
                loginFailObj.put("result", "LOGIN_FAIL");
                loginFailObj.put("task_name", "login_event");
                loginFailObj.put("fail_reason", event.getFailReason());
                loginFailObj.put("src_html", event.getSrcHtml());

                SensorLogHandler.Companion.getInstance().trackEvent(EventName.LOGIN_FAIL, loginFailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Empty, so the back action does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle args) {
        super.onCreate(args);
        setContentView(2131558505);
        // Binding must come before mUserName is used below, because the bound fields are null
        // until then.
        ButterKnife.bind(this);
        // The settings LiveData is observed with this activity as owner, so updates stop reaching
        // the observer once it is destroyed.
        viewModel = ViewModelProviders.of(this).get(AppSettingViewModel.class);

        mUserName.setOnEditorActionListener(new LaunchEditorActionListener(LaunchActivity.this));

        viewModel.getAppSettings().observe(this, new LaunchSettingsObserver(LaunchActivity.this));

        // Queued on the UI thread; GuideLayoutRunnable reads the screen width and resizes
        // guidePic.
        TaskExecutor.INSTANCE.runOnUiThread(new GuideLayoutRunnable(LaunchActivity.this));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Unregistering happens only in onDestroy, so without this check a second onStart would
        // register twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back key event is consumed. Repeats go to the superclass, and onBackPressed is
        // empty anyway.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a page show on every resume, not only on first display.
        try {
            JSONObject pageObj = new JSONObject();
            pageObj.put("country_zip_code", LanguageUtils.getCountryCode(getResources()));
            pageObj.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
            pageObj.put("page_url", "login_page");
            pageObj.put("page_url_parameter", "title=login");

            SensorLogHandler.Companion.getInstance().trackPageShow(pageObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Subscribe
    public void showNoThisUserTip(String tag) {
        if ("private_tip".equals(tag)) {
            TaskExecutor.INSTANCE.runOnUiThread(new PrivateAccountToastRunnable(LaunchActivity.this));
        }
        if ("no_this_user".equals(tag)) {
            TaskExecutor.INSTANCE.runOnUiThread(new ClearInputRunnable(LaunchActivity.this));
        }
    }
}
