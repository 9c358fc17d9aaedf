/*
 * Reads build and package facts and keeps a device id in the private "device_uuid" preferences
 * file. getOrCreateDeviceUuid loads the stored "uuid" string, and only when it is absent or empty
 * builds a new one from ANDROID_ID and the build fingerprint and saves it. Later calls then return
 * the same value until the app's data is cleared.
 */
package com.lanravio.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Random;
import java.util.UUID;

public class DeviceUtils {

    /**
     * 获取设备fingerprint信息
     */
    public static String getBuildFingerprint() {
        // The result is BRAND/PRODUCT/DEVICE/ID/INCREMENTAL joined by slashes; its hashCode
        // becomes the low 64 bits of the generated UUID.
        StringBuffer sb = new StringBuffer();
        sb.append(Build.BRAND).append("/")
                .append(Build.PRODUCT).append("/")
                .append(Build.DEVICE).append("/")
                .append(Build.ID).append("/")
                .append(android.os.Build.VERSION.INCREMENTAL);
        return sb.toString();
    }

    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            CharSequence label = packageInfo.applicationInfo.loadLabel(packageManager);

            String appName = label.toString();
            // An empty label, or any exception during the lookup, yields the same fixed default
            // name.
            return TextUtils.isEmpty(appName) ? "TikTok Followers" : appName;
        } catch (Exception e) {
            e.printStackTrace();
            return "TikTok Followers";
        }
    }

    public static String getMetaData(Context context, String key) {
        // Results: a null context or empty key gives "", a missing package or metadata bundle
        // gives "unknown", and a key absent from the bundle gives null from Bundle.getString.
        String result = "unknown";
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo appInfo = packageManager
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    result = appInfo.metaData.getString(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getOrCreateDeviceUuid(Context ctx) {
        String phoneUuid = loadDeviceUuid(ctx);
        if (TextUtils.isEmpty(phoneUuid)) {
            phoneUuid = generateDeviceUuid(ctx);
            // Saved with apply, which writes to disk in the background; the in-memory preferences
            // already hold the value, so the next call in this process finds it.
            saveDeviceUuid(ctx, phoneUuid);
        }

        return phoneUuid;
    }

    public static String getDeviceId(Context ctx) {
        return getOrCreateDeviceUuid(ctx);
    }

    private static void saveDeviceUuid(Context ctx, String strUuid) {
        SharedPreferences sp = ctx.getSharedPreferences("device_uuid", Context.MODE_PRIVATE);
        sp.edit().putString("uuid", strUuid).apply();
    }

    public static String getAndroidId(Context ctx) {
        return Settings.Secure.getString(
                ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static String generateDeviceUuid(Context ctx) {
        String androidId = getAndroidId(ctx);

        String deviceUuid = null;
        final String fingerprint = getBuildFingerprint();
        // A missing ANDROID_ID, and this one shared value, are replaced by three random ints in
        // hex, so devices reporting them do not share an id.
        if (androidId == null || "9774d56d682e549c".equals(androidId)) {
            Random rn = new Random();
            // The three ints come from an unseeded Random, so each fallback id differs.
            // toHexString drops leading zeros, so the string length varies.
            androidId = Integer.toHexString(rn.nextInt());
            androidId += Integer.toHexString(rn.nextInt());
            androidId += Integer.toHexString(rn.nextInt());
        }
        // Each 32-bit hashCode is sign-extended to a long. For example, an androidId hash of 1
        // gives most significant bits 0x0000000000000001, so the UUID string begins
        // "00000000-0000-0001".
        deviceUuid = new UUID(androidId.hashCode(), fingerprint.hashCode()).toString();
        return deviceUuid;
    }

    private static String loadDeviceUuid(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("device_uuid", Context.MODE_PRIVATE);
        // A null default lets getOrCreateDeviceUuid treat a missing entry the same as an empty
        // one.
        return sp.getString("uuid", null);
    }

}
