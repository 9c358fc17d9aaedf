/*
 * Sets up the process at start, in order: lifecycle holder, analytics, ad networks, channel check,
 * image pipeline, language, a low-memory flag, remote settings, the install referrer and
 * MobclickAgent. Public static fields hold app-wide flags and settings, with defaults in place
 * until something changes them. The language is applied again on every configuration change.
 */
package com.lanravio.service;

import android.content.Context;
import android.content.res.Configuration;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.android.installreferrer.api.InstallReferrerClient;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.lanravio.common.TFCommonApplication;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.util.LanguageUtils;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.data.RepositoryNewNew;
import com.lanravio.service.data.bean.reponse.NewAppSettings;
import com.lanravio.service.util.AdNetworkInitializer;
import com.lanravio.service.analytics.SensorsInitializer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;
import java.util.Map;

public class TFApplication extends TFCommonApplication {

    /**
     * Reads the first line of /proc/meminfo, usually like "MemTotal: 3891512 kB". It splits on
     * whitespace and returns the second token, 3891512, in kB. An IO error returns -1.
     */
    public static long getTotalMemory() {
        FileReader fr = null;
        try {
            fr = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fr);
            String text = br.readLine();
            String[] array = text.split("\\s+");
            return Long.valueOf(array[1]);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fr != null) {
                try {
                    fr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }

    private void checkGooglePlayChannel() {
        // Only the exact meta-data value "GooglePlay" keeps the flag true; any other value, or
        // null, sets it false.
        String channel = DeviceUtils.getMetaData(this, "UMENG_CHANNEL");
        isGooglePlayChannel = "GooglePlay".equals(channel);
    }

    private void initLanguage() {
        // A saved "language" preference wins and is restored. Without one, the system tag becomes
        // LanguageUtils.languageCode and only its name is detected.
        String language = UserLoginPrefs.getStringValue(this, "language", null);

        if (language == null) {
            LanguageUtils.languageCode = LanguageUtils.getLanguageTag(this);
            LanguageUtils.detectLanguageName(LanguageUtils.languageCode);
        } else {
            LanguageUtils.languageCode = language;
            LanguageUtils.restoreLanguage(this);
        }
    }

    private void fetchAppSettings() {
        // AppSettingsObserver copies a successful answer into the static fields below. Until then
        // their defaults apply.
        RepositoryNewNew.getInstance().getNewAppSetting(new AppSettingsObserver(this));
    }

    private void initInstallReferrer() {
        // referrerClient must be assigned before startConnection, because PlayReferrerListener
        // reads it back from this application when setup finishes.
        referrerClient = InstallReferrerClient.newBuilder(this).build();
        PlayReferrerListener playReferrerListener = new PlayReferrerListener(TFApplication.this);
        referrerClient.startConnection(playReferrerListener);
    }

    private void setupStrictMode() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Milliseconds since the epoch, taken when this class is first initialized.
     */
    public static Long appStartTime = (new Date()).getTime();

    public static boolean lowDeviceFlag = false;

    /**
     * True until checkGooglePlayChannel runs in onCreate.
     */
    public static boolean isGooglePlayChannel = true;

    public static boolean showGP;

    public static boolean usePaypal;

    public static boolean needShowSubscribe;

    public static boolean featureEnabled = true;

    public static boolean featureDisabled = false;

    public static NewAppSettings.TikTokPropertyInfo tikTokPropertyInfo;

    public static String walletPackageName = "com.influnce.wallet";

    public static boolean extraFeatureEnabled = true;

    public static String supportAccount = "popularupofficial";

    public static String supportPhone = "8613668793963";

    public static Map<String, NewAppSettings.IAP> iapMap;

    public static String tikTokSignatureUrl;

    /**
     * Shared with PlayReferrerListener, which reads the referrer through it and ends its
     * connection.
     */
    public InstallReferrerClient referrerClient;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The saved language is reapplied before the superclass handles the new configuration.
        initLanguage();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first: getAppContext on the next line returns null until init has stored the
        // context.
        AppLifecycleHolder.INSTANCE.init(this);
        SensorsInitializer.INSTANCE.init(AppLifecycleHolder.INSTANCE.getAppContext());
        AdNetworkInitializer.init(this);
        checkGooglePlayChannel();
        setupStrictMode();
        // Image pipeline failures are printed and swallowed so that startup continues.
        try {
            ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(this);
            configBuilder.setDownsampleEnabled(true);
            configBuilder.setResizeAndRotateEnabledForNetwork(true);
            configBuilder.setProgressiveJpegConfig(new SimpleProgressiveJpegConfig());
            Fresco.initialize(this, configBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        initLanguage();
        // The total is in kB: below 2048 MB the device is flagged as low, and so it is on a -1
        // read failure.
        if (getTotalMemory() < 2048 * 1024) {
            // With the 2048 * 1024 = 2097152 kB threshold, a reading of 1945600 is flagged and
            // 3891512 is not. Only true is written here.
            UserLoginPrefs.putValue(this, "IS_LOW_DEVICE", true);
        }
        fetchAppSettings();
        // The referrer answer arrives later through PlayReferrerListener, after onCreate has moved
        // on.
        initInstallReferrer();
        UMConfigure.setProcessEvent(true);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setCatchUncaughtExceptions(true);
        UMConfigure.setLogEnabled(false);
    }
}
