/*
 * Opens a WhatsApp chat with the support number. It logs an analytics event, then checks whether
 * WhatsApp is installed. If it is not, the activity shows its not-installed message and the
 * handler stops. If it is, a wa.me link built from TFApplication.supportPhone is sent to the
 * WhatsApp package.
 */
package com.lanravio.service.main.account;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.lanravio.service.TFApplication;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

class WhatsAppClickListener implements android.view.View.OnClickListener {
    final FeedbackActivity activity;

    WhatsAppClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        MobclickAgent.onEvent(activity, "feedback_whatsapp_button_click");

        // The click is tracked inside this branch too, because the return skips the tracking call
        // at the end.
        if (!FeedbackActivity.isPackageInstalled(activity, "com.whatsapp")) {
            activity.showWhatsappNotInstalled();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        String url = "https://wa.me/" + TFApplication.supportPhone;

        // Any exception from the package lookup or startActivity is swallowed, so a failure leaves
        // the user with no message and no browser fallback.
        try {
            PackageManager pm = activity.getPackageManager();
            pm.getPackageInfo("com.whatsapp", 0);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.whatsapp");
            activity.startActivity(intent);
        } catch (Exception e) {
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
