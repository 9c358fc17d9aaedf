/*
 * Tap handler that closes its popup and opens a mail chooser with a prefilled purchase feedback
 * message. The same recipient array is placed in both the To and CC extras.
 */
package com.lanravio.service.main.home;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.lanravio.common.TFCommonApplication;
import com.lanravio.common.util.DeviceUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class FeedbackEmailClickListener implements View.OnClickListener {
    final ViewFragment fragment;
    final PopupWindow popupWindow;

    FeedbackEmailClickListener(ViewFragment viewFragment, PopupWindow popupWindow) {
        this.fragment = viewFragment;
        this.popupWindow = popupWindow;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The popup is closed first, whatever the user then does in the chooser.
        this.popupWindow.dismiss();
        String[] recipients = {"service@feedback.example"};
        Intent intent = new Intent("android.intent.action.SEND");
        // The type is set to "plain/text", which decides which apps the chooser lists.
        intent.setType("plain/text");
        intent.putExtra("android.intent.extra.EMAIL", recipients);
        intent.putExtra("android.intent.extra.CC", recipients);
        intent.putExtra("android.intent.extra.SUBJECT", "Purchase Feedback");
        // The body carries the id from getOrCreateDeviceUuid and the app's package name, followed
        // by a heading for the user's own text.
        intent.putExtra("android.intent.extra.TEXT", "DeviceId:" + DeviceUtils.getOrCreateDeviceUuid(this.fragment.getContext()) + "\nPackageName:" + TFCommonApplication.getInstance().getPackageName() + "\nYour FeedBack:\n");
        // The user picks a mail app through createChooser, and the fragment must be attached to
        // start it.
        this.fragment.startActivity(Intent.createChooser(intent, "Please select a mail application"));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
