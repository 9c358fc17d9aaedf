/*
 * Runs the launch screen. It starts loading one native ad and requests the app settings, then arms
 * a timeout timer. Once an ad arrives it is shown with a skip control and an ad countdown.
 * navigateNext, guarded by the navigated flag, picks where to go next. Offline settings, or a
 * device where neither checked package has ever been seen, go to HomeActivity. Otherwise the
 * screen either downloads a changed script first or opens MainActivity with the settings. Both
 * timers are cancelled on navigation and on destroy.
 */
package com.lanravio.service.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.util.LanguageUtils;
import com.lanravio.common.util.ToastUtils;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.data.RepositoryNewNew;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.data.bean.reponse.ViewOffer;
import com.lanravio.service.util.UrlBrowserLauncher;
import com.lanravio.service.analytics.SensorLogHandler;
import com.lanravio.service.watermark.home.HomeActivity;
import com.tikfollowers.follower.like.tiktok.tik.tok.fans.likes.app.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.timerLayout)
    LinearLayout countDownLayout;
    @BindView(R.id.logo)
    SimpleDraweeView logo;
    @BindView(R.id.appName)
    TextView appName;
    @BindView(R.id.slogan)
    TextView slogan;
    @BindView(R.id.closeLayout)
    ConstraintLayout closeLayout;
    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.time)
    TextView timeTv;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.top_layout)
    ConstraintLayout topLayout;
    @BindView(R.id.native_ad_container)
    NativeAdLayout nativeAdLayout;

    /**
     * navigated is the one-shot guard: once true, navigateNext returns at once and a late ad is
     * not rendered. settingsRequests counts calls to requestAppSettings.
     */
    boolean started = false;
    AppSettings appSettings = null;
    CountDownTimer timeoutTimer;
    CountDownTimer adCountDownTimer;
    boolean skipAd = false;
    boolean navigated = false;
    int settingsRequests = 0;

    private void renderNativeAd(NativeAd nativeAd) {
        // Detaches the ad from any views it was registered on before, so it can be registered with
        // the new layout.
        nativeAd.unregisterView();

        nativeAdLayout.setVisibility(View.VISIBLE);
        // The view is inflated with attachToRoot false and then added, so the container's layout
        // params apply without attaching it twice.
        RelativeLayout adView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_native_ad, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        adChoicesContainer.removeAllViews();
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.GONE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        // The click area comes from a stored code. "b" is the button only, "bt" adds the title,
        // "bti" adds the icon, and "all" adds every text and media view. An empty value falls to
        // the else branch, which uses the same full set as "all".
        if (!TextUtils.isEmpty(getSplashAdArea())) {
            switch (getSplashAdArea()) {
                case "b":
                    //注意：整个广告区域可以点击的话，必须对整个区域设置点击事件，不能只是设置按钮和Icon的点击事件
                    clickableViews.add(nativeAdCallToAction);
                    nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                    break;
                case "bt":
                    //注意：整个广告区域可以点击的话，必须对整个区域设置点击事件，不能只是设置按钮和Icon的点击事件
                    clickableViews.add(nativeAdCallToAction);
                    clickableViews.add(nativeAdTitle);
                    nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                    break;
                case "bti":
                    //注意：整个广告区域可以点击的话，必须对整个区域设置点击事件，不能只是设置按钮和Icon的点击事件
                    clickableViews.add(nativeAdCallToAction);
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdIcon);
                    nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                    break;
                case "all":
                    //注意：整个广告区域可以点击的话，必须对整个区域设置点击事件，不能只是设置按钮和Icon的点击事件
                    clickableViews.add(nativeAdCallToAction);
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdIcon);
                    clickableViews.add(nativeAdMedia);
                    clickableViews.add(nativeAdBody);
                    clickableViews.add(sponsoredLabel);
                    clickableViews.add(nativeAdSocialContext);
                    nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                    break;
                // An unknown code registers an empty clickable list.
                default:
                    nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            }
        } else {
            //注意：整个广告区域可以点击的话，必须对整个区域设置点击事件，不能只是设置按钮和Icon的点击事件
            clickableViews.add(nativeAdCallToAction);
            // This is the same seven views as the "all" case.
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdMedia);
            clickableViews.add(nativeAdBody);
            clickableViews.add(sponsoredLabel);
            clickableViews.add(nativeAdSocialContext);
            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        }
    }

    /**
     * Keeps only offers that have a non-empty iap and a type of exactly "iap". It sorts them by
     * ViewOffer's natural order and stores the list under "cashOffers". If nothing qualifies, an
     * empty list is stored.
     */
    void cacheCashOffers(AppSettings appSettings) {
        List<ViewOffer> view_offers = appSettings.view_offers;
        List<ViewOffer> offers = new ArrayList<>();
        for (int i = 0; i < view_offers.size(); i++) {
            if (!TextUtils.isEmpty(view_offers.get(i).iap)) {
                if ("iap".equals(view_offers.get(i).type)) {
                    offers.add(view_offers.get(i));
                }
            }
        }
        Collections.sort(offers);
        UserLoginPrefs.putList(getApplicationContext(), "cashOffers", offers);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher brings an existing task to the front, this extra splash instance
        // closes at once so the flow below does not run twice.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this);
        boolean abroad = !"GooglePlay".equals(DeviceUtils.getMetaData(SplashActivity.this, "UMENG_CHANNEL"));

        appName.setText(DeviceUtils.getAppName(this));
        logo.setImageResource(R.mipmap.launcher_red);

        this.requestSplashAd();
        // The timeout runs 5001 ms with 1000 ms ticks. It starts right away, unlike the 4001 ms ad
        // timer, which onAdLoaded starts only when an ad arrives.
        timeoutTimer = new SplashFinishTimer(this, 5001, 1000);
        adCountDownTimer = new SplashCountdownTimer(this, 4001, 1000);
        requestAppSettings();
        SensorLogHandler.getInstance().trackLaunch();
        if (timeoutTimer != null) {
            timeoutTimer.start();
        }
    }

    /**
     * The skip controls are shown even after navigation has happened, but rendering and the
     * countdown are skipped then.
     */
    final void onAdLoaded(NativeAd ad) {
        ToastUtils.showDebugToast(ad.getId());
        closeLayout.setVisibility(View.VISIBLE);
        close.setVisibility(View.VISIBLE);
        img.setVisibility(View.VISIBLE);
        closeLayout.setOnClickListener(new SplashSkipClickListener(this));

        if (!navigated) {
            renderNativeAd(ad);
            MobclickAgent.onEvent(AppContextHolder.INSTANCE.getAppContext(), "REQ_AD_SUCCESS_SHOW");
            ToastUtils.showDebugToast("ad_id : " + ad.getId());
            if (adCountDownTimer != null) {
                adCountDownTimer.start();
            }
        }
    }

    final void navigateNext() {
        // Timers, the ad callback and the settings observer can all reach this method, so the flag
        // makes sure only the first call navigates.
        if (navigated) {
            return;
        }
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        if (adCountDownTimer != null) {
            adCountDownTimer.cancel();
            adCountDownTimer = null;
        }

        // Either package counts. A positive result is saved under "InsInstalled", so later
        // launches stay on the installed path even after removal.
        boolean trillInstalled = UrlBrowserLauncher.isAppInstalled(this, "com.ss.android.ugc.trill");
        boolean musicallyInstalled = UrlBrowserLauncher.isAppInstalled(this, "com.zhiliaoapp.musically");
        boolean tiktokInstalled = trillInstalled || musicallyInstalled;
        if (tiktokInstalled) {
            UserLoginPrefs.putValue(this, "InsInstalled", true);
        }
        boolean tiktokSeenInstalled = ((Boolean) UserLoginPrefs.getValue(this, "InsInstalled", false));

        // Only settings that loaded and report online == false take this branch. Null settings go
        // to the else branch.
        if (appSettings != null && !appSettings.online) {
            // -1 is the "never set" sentinel, so 200 is written once and never overwrites an
            // existing value.
            if ((Integer) UserLoginPrefs.getValue(this, "tagCoin", -1) == -1) {
                UserLoginPrefs.putValue(this, "tagCoin", 200);
            }
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            this.navigated = true;
            try {
                JSONObject properties = new JSONObject();
                properties.put("country_zip_code", LanguageUtils.getCountryCode(getResources()));
                properties.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
                properties.put("page_url", "review_page");
                properties.put("offline", appSettings.online);
                properties.put("if_tiktok", tiktokInstalled);
                SensorLogHandler.getInstance().trackPageShow(properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            finish();
        } else {
            // Neither a current install nor a saved one leads to HomeActivity, the same
            // destination as the offline case.
            if (!tiktokSeenInstalled && !tiktokInstalled) {
                if ((Integer) UserLoginPrefs.getValue(this, "tagCoin", -1) == -1) {
                    UserLoginPrefs.putValue(this, "tagCoin", 200);
                }
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                this.navigated = true;
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("country_zip_code", LanguageUtils.getCountryCode(getResources()));
                    properties.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
                    properties.put("page_url", "review_page");
                    properties.put("offline", appSettings != null && appSettings.online);
                    properties.put("if_tiktok", false);
                    SensorLogHandler.getInstance().trackPageShow(properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                finish();
            } else {
                // The root height and isUseToken are saved before the choice below. isUseToken
                // falls back to false when settings are missing.
                UserLoginPrefs.putValue(this, "SP_CONTENT_H", rootLayout.getHeight());
                String jsUrl = UserLoginPrefs.getStringValue(this, "jsUrl", "");
                UserLoginPrefs.putValue(this, "isUseToken", appSettings == null ? false : appSettings.isUseToken);
                // When the server's script URL differs from the cached "jsUrl", the file is
                // fetched first and SplashSettingsCallback continues from there. navigated is not
                // set on this path.
                if (appSettings != null && appSettings.jsUrl != null && !jsUrl.equals(appSettings.jsUrl)) {
                    RepositoryNewNew.getInstance().getJsFile(appSettings.jsUrl, new SplashSettingsCallback(this));
                } else {
                    // appSettings may be null here when settings never arrived. The extra is
                    // passed through as-is.
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("appSettings", this.appSettings);
                    if (getIntent().hasExtra("IS_PUSH")) {
                        intent.putExtra("IS_PUSH", 1);
                        MobclickAgent.onEvent(this, "push");
                    }
                    if (getIntent().hasExtra("IS_INVITE")) {
                        intent.putExtra("IS_INVITE", 1);
                        intent.putExtra("INVITE_MESSAGE", getIntent().getStringExtra("INVITE_MESSAGE"));
                    }
                    if (getIntent().hasExtra("reCreate")) {
                        intent.putExtra("reCreate", true);
                    }
                    MobclickAgent.onEvent(this, "MainPage");
                    // The flag is set before startActivity, so a timer tick that follows cannot
                    // navigate a second time.
                    this.navigated = true;
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                }
            }
        }
    }

    private void requestSplashAd() {
        //服务器未下发id时使用默认值
        String pid = UserLoginPrefs.getStringValue(AppContextHolder.INSTANCE.getAppContext(), "SP_START_PAGE_ID", "");
        if (pid == null || TextUtils.isEmpty(pid)) {
            // This is the fallback placement id used when the server has not stored one.
            pid = "YOUR_FB_PLACEMENT_ID";
        }
        ToastUtils.showDebugToast(pid);
        // It requests one ad. SplashAdListener gets both this activity and the manager.
        NativeAdsManager adsManager = new NativeAdsManager(this, pid, 1);
        adsManager.setListener(new SplashAdListener(this, adsManager));
        adsManager.loadAds();
        MobclickAgent.onEvent(AppContextHolder.INSTANCE.getAppContext(), "REQ_AD_START");
        ToastUtils.showDebugToast("ad start request");
    }

    final void requestAppSettings() {
        settingsRequests++;
        // The request start time in milliseconds is handed to the observer along with this
        // activity.
        Long createTime = new Date().getTime();
        RepositoryNewNew.getInstance().getAppSetting(new SplashAppSettingsObserver(this, createTime));
    }

    /**
     * Returns the stored click-area code for renderNativeAd, or "all" when none was stored.
     */
    public String getSplashAdArea() {
        //如果没有服务器下发就取默认值
        return UserLoginPrefs.getStringValue(this, "SP_START_AD_AREA", "all");
    }

    @Override
    protected void onResume() {
        MobclickAgent.onEvent(this, "welcome");
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timers are cancelled so their callbacks cannot touch a destroyed activity.
        // navigateNext has already nulled them on the normal path.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        if (adCountDownTimer != null) {
            adCountDownTimer.cancel();
        }
    }
}
