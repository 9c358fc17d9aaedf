/*
 * Base activity that runs Google Play billing for one sku at a time, plus window, keyboard,
 * language and analytics helpers for its subclasses. startBilling builds a BillingClient whose
 * listeners carry the flow: ActivityBillingSetupListener queries the sku,
 * ActivitySkuDetailsListener launches the purchase, ActivityPurchaseListener passes each result to
 * handlePurchase, and the consume or acknowledge callback ends in onPurchaseResult, which
 * subclasses override. billingStatus holds the current sku and decides whether a dropped
 * connection is retried. A 30-second timer polls user info while the TikTokAppNew session is
 * logged in and is stopped in onDestroy.
 */
package com.lanravio.service.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.util.LanguageUtils;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.tiktok.TikTokAppNew;
import com.lanravio.service.util.InputUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BaseActivity extends AppCompatActivity {

    /**
     * Replaced by each startBilling call and null before the first one, so handlePurchase relies
     * on billing having been started.
     */
    BillingClient billingClient;

    private ConsumeResponseListener consumeListener;

    private AcknowledgePurchaseResponseListener acknowledgeListener;

    /**
     * Static, so every activity shares the value; it holds "Offline" until an onCreate writes the
     * real channel.
     */
    public static String channel = "Offline";

    /**
     * Makes the language setup in getResources run once per activity instance.
     */
    private boolean languageConfigured = false;

    public boolean hasInvitedCode;

    public TikTokAppNew tikTokApp;

    // 当前支付的 sku
    String billingStatus = "";

    boolean timerStopped = true;

    /**
     * Created with the activity and set to null by stopInfoTimer, because a cancelled Timer cannot
     * schedule again; startInfoTimer makes a new one when it is null.
     */
    Timer infoTimer = new Timer();

    /**
     * Starts as a PollTimerTask; once stopInfoTimer clears it, startInfoTimer replaces it with a
     * UserInfoRetryTimerTask.
     */
    TimerTask infoTimerTask = new PollTimerTask(this);

    /**
     * Reset to 0 whenever startInfoTimer creates a new task.
     */
    int timerCount = 0;

    /**
     * Finishes a purchase: pending or other non-PURCHASED states are skipped, an already
     * acknowledged purchase is left alone, a subscription is acknowledged and any other offer type
     * is consumed. Both callbacks report back through onPurchaseResult.
     */
    void handlePurchase(
            Purchase purchase,
            String offerType) {

        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }

        // Both listeners are built before the acknowledged check, replacing those of an earlier
        // purchase even when nothing is then sent.
        consumeListener = new ActivityConsumeListener(
                this,
                purchase,
                offerType);

        acknowledgeListener = new ActivityAcknowledgeListener(
                this,
                purchase,
                offerType);

        // 已确认的购买不再处理
        if (purchase.isAcknowledged()) {
            return;
        }

        // 订阅用 acknowledgePurchase 确认，其余商品用 consumeAsync 消耗
        if ("OFFER_TYPE_SUB".equals(offerType)) {
            AcknowledgePurchaseParams.Builder params =
                    AcknowledgePurchaseParams.newBuilder();

            params.setPurchaseToken(purchase.getPurchaseToken());

            AcknowledgePurchaseParams acknowledgeParams = params.build();

            billingClient.acknowledgePurchase(
                    acknowledgeParams,
                    acknowledgeListener);
        } else {

            ConsumeParams.Builder params =
                    ConsumeParams.newBuilder();

            params.setPurchaseToken(purchase.getPurchaseToken());

            ConsumeParams consumeParams = params.build();

            billingClient.consumeAsync(
                    consumeParams,
                    consumeListener);
        }
    }

    /**
     * Walks the full installed-package list and compares names exactly; hasPackage answers the
     * same question with a single lookup.
     */
    public static boolean isPackageInstalled(
            Context context,
            String packageName) {

        final PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);

        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageStr = packages.get(i).packageName;
                if (packageStr.equals(packageName)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Called with result code 0 and an Intent of purchase extras when a consume or acknowledge
     * succeeds; empty here, so subclasses override it to act on the purchase.
     */
    protected void onPurchaseResult(
            int resultCode,
            Intent data) {}

    public void openActivity(Class<?> _class) {
        Intent intent = new Intent(
                this,
                _class);
        startActivity(intent);
    }

    public void openActivityWithExtras(
            Class<?> _class,
            Bundle extras) {

        Intent intent = new Intent(
                this,
                _class);

        // FLAG_ACTIVITY_NEW_TASK is set here but not in openActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (extras != null) {
            intent.putExtras(extras);
        }

        startActivity(intent);
    }

    /**
     * Starts a purchase of sku: records it in billingStatus, builds a new client with pending
     * purchases enabled and an ActivityPurchaseListener for offerType, then connects; everything
     * after that happens in the listener callbacks.
     */
    public void startBilling(
            String sku,
            String offerType) {

        this.billingStatus = sku;

        BillingClient.Builder params = BillingClient.newBuilder(this);
        // Enable pending purchases.
        params.enablePendingPurchases();
        // Here is the location to provide the PurchasesUpdatedListener.
        params.setListener(new ActivityPurchaseListener(
                this,
                offerType));

        this.billingClient = params.build();
        // 连接客户端
        this.billingClient.startConnection(new ActivityBillingSetupListener(
                this,
                sku,
                offerType));
    }

    /**
     * 设置状态栏样式
     *
     * @param dark    状态栏字体及图标颜色是否为深色
     * @param bgColor 状态栏背景色
     */
    public void setStatusBarStyle(boolean dark, String bgColor) {
        Window window = getWindow();

        // bgColor goes through Color.parseColor, for example "#FFFFFF", which throws for a string
        // it cannot parse; dark adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark icons. On KitKat
        // only a translucent bar is set and both arguments are ignored, and below KitKat nothing
        // changes.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (dark) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            window.setStatusBarColor(Color.parseColor(bgColor));
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public boolean hasPackage(
            String pkgname,
            PackageManager pkgManager) {

        boolean result = false;

        // getPackageInfo throws NameNotFoundException for a missing package, which is caught,
        // logged and turned into false.
        try {
            pkgManager.getPackageInfo(pkgname, 0);
            result = true;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Sets the window to 60% opacity with FLAG_DIM_BEHIND; restoreWindow undoes both.
     */
    public void dimWindow() {
        WindowManager.LayoutParams params =
                this
                        .getWindow()
                        .getAttributes();

        params.alpha = 0.6f;

        this.getWindow().setAttributes(params);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View view = this.getCurrentFocus();
            // InputUtils decides from the focused view and the touch whether to hide the keyboard;
            // the event is always passed on to super, so touches still reach the views.
            if (InputUtils.shouldHideKeyboard(view, event)) {
                InputUtils.hideKeyboard(
                        view.getWindowToken(),
                        this);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    public String getCommonAdArea() {
        return UserLoginPrefs.getStringValue(this, "SP_COMMON_AD_AREA", "all");
    }

    public Boolean isEmailBound() {
        return (boolean) UserLoginPrefs.getValue(this, "SP_IF_BIND_EMAIL", false);
    }

    public void restoreWindow() {
        WindowManager.LayoutParams params =
                this
                        .getWindow()
                        .getAttributes();

        params.alpha = 1f;

        this.getWindow().setAttributes(params);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();

        // Runs on the first call only: resets the configuration to defaults, then either applies
        // the language saved under "language" or, with none saved, stores the resources' own
        // language tag in LanguageUtils and calls detectLanguageName without applyLanguage.
        if (!this.languageConfigured) {
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());

            String savedLanguageCode = UserLoginPrefs.getStringValue(
                    this,
                    "language",
                    "");

            if (TextUtils.isEmpty(savedLanguageCode)) {
                LanguageUtils.languageCode = LanguageUtils.getResourcesLanguageTag(res);
                LanguageUtils.detectLanguageName(LanguageUtils.languageCode);
            } else {

                LanguageUtils.languageCode = savedLanguageCode;

                LanguageUtils.applyLanguage(this, res, config);
            }

            this.languageConfigured = true;
        }

        return res;
    }

    /**
     * Cancels and nulls both the timer and its task so a later startInfoTimer starts fresh; when
     * both are already null it only logs.
     */
    public void stopInfoTimer() {
        Log.e("userInfo", "stopInfoTimer");
        timerStopped = true;

        if (infoTimer != null) {
            infoTimer.cancel();
            infoTimer = null;
        }

        if (infoTimerTask != null) {
            infoTimerTask.cancel();
            infoTimerTask = null;
        }
    }

    /**
     * Does nothing unless tikTokApp exists and reports a login, so calls before onCreate have no
     * effect; otherwise runs the task at once and then every 30 000 ms, reusing whatever timer and
     * task are held.
     */
    public void startInfoTimer() {
        Log.e("userInfo", "updateUserIno");

        if (tikTokApp == null || !tikTokApp.isLogin()) {
            return;
        }

        if (infoTimer == null) {
            infoTimer = new Timer();
        }

        if (infoTimerTask == null) {
            timerCount = 0;
            infoTimerTask = new UserInfoRetryTimerTask(this);
        }

        if (infoTimer != null && infoTimerTask != null) {
            infoTimer.schedule(
                    infoTimerTask,
                    0,
                    30 * 1000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-empty SP_GP_REFER preference wins; otherwise the UMENG_CHANNEL manifest meta-data
        // is used.
        BaseActivity.channel = !TextUtils.isEmpty(
                UserLoginPrefs.getStringValue(
                        this,
                        "SP_GP_REFER",
                        ""))

                ?
                UserLoginPrefs.getStringValue(
                        this,
                        "SP_GP_REFER",
                        "")
                :
                DeviceUtils.getMetaData(
                        this,
                        "UMENG_CHANNEL");

        tikTokApp = new TikTokAppNew(
                this);

        hasInvitedCode = !TextUtils.isEmpty(
                UserLoginPrefs.getStringValue(
                        this,
                        "SP_INVITED_CODE",
                        ""));

        Window window = this.getWindow();

        // Default status bar: white background with dark icons, drawn behind the content because
        // of SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN; setStatusBarStyle can change it later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onDestroy() {
        // The poll timer's thread would otherwise outlive the activity.
        stopInfoTimer();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking needs onPause and onResume paired in every activity, which this
        // base class supplies.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
