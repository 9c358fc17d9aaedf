/*
 * openUrl and openInBrowser both fire an ACTION_VIEW intent for the link, and isAppInstalled looks
 * a package up by name.
 */
package com.lanravio.service.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens a link in an outside browser (or the app that handles it).
 */
public class UrlBrowserLauncher {

    public static void openUrl(Context context, String url) {
        openInBrowser(context, url);
    }

    public static void openInBrowser(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the launch work from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no app for the link, is only printed, so callers get no result.
            e.printStackTrace();
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // getPackageInfo throws for a name it does not know, and that becomes false.
            return false;
        }
    }
}
