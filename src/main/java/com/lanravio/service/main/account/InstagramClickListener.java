/*
 * Opens the support Instagram account. It logs an analytics event, then probes whether the
 * Instagram app is installed. If it is, it builds a view intent for the "_u/" profile URL
 * restricted to that package. Otherwise the plain https profile URL is handed to
 * UrlBrowserLauncher. Both URLs end with TFApplication.supportAccount.
 */
package com.lanravio.service.main.account;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.lanravio.service.TFApplication;
import com.lanravio.service.util.UrlBrowserLauncher;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

class InstagramClickListener implements android.view.View.OnClickListener {
    final FeedbackActivity activity;

    InstagramClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        MobclickAgent.onEvent(activity, "feedback_instagram_button_click");

        boolean installed = true;
        String url = "http://instagram.com/_u/" + TFApplication.supportAccount;
        String path = "https://instagram.com/" + TFApplication.supportAccount;
        Intent intent = null;
        try {
            PackageManager pm = activity.getPackageManager();
            // getPackageInfo throws when the package is absent, which moves control to the catch
            // branch and the web URL.
            pm.getPackageInfo("com.instagram.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.instagram.android");
            installed = true;
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
            installed = false;
        }

        if (installed) {
            try {
                // If no activity can handle the intent, the error is printed and swallowed; the
                // browser path is not tried.
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            UrlBrowserLauncher.openUrl(activity, path);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
