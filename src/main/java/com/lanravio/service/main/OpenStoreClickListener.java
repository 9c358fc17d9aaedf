/*
 * Click handler that sends the user to the store listing of the app named by
 * TFApplication.walletPackageName. It hides the given layout, records "downWallet" as pending data
 * and dismisses the coin popup. It then opens the listing in an installed store app, or through a
 * web link if neither of the two known store packages is present.
 */
package com.lanravio.service.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lanravio.service.TFApplication;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class OpenStoreClickListener implements View.OnClickListener {

    final CoinBuyActivity activity;
    final FrameLayout layout;

    OpenStoreClickListener(CoinBuyActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        layout.setVisibility(View.GONE);
        CoinBuyActivity.setPendingData(activity, "downWallet");
        // The coin popup is dismissed without a null check, so this listener expects that popup to
        // exist.
        PopupWindow popupWindow = CoinBuyActivity.getCoinPopup(activity);
        popupWindow.dismiss();
        // Any exception from building or starting the intent, such as having no app to handle it,
        // is caught and printed, so the click is still tracked.
        try {
            Uri uri;
            // Without a store app installed, fall back to the store web page
            if (!activity.hasPackage("com.google.market", activity.getPackageManager()) && !activity
                    .hasPackage("com.android.vending", activity.getPackageManager())) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + TFApplication.walletPackageName));
                // FLAG_ACTIVITY_NEW_TASK opens the target in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {
                // A market URI with an explicit package goes straight to that store app and does
                // not show an app chooser.
                uri = Uri.parse("market://details?id=" + TFApplication.walletPackageName);
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                // When both store packages are installed, com.google.market is chosen.
                if (activity.hasPackage("com.google.market", activity.getPackageManager())) {
                    intent2.setPackage("com.google.market");
                } else {
                    intent2.setPackage("com.android.vending");
                }
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent2);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
