/*
 * Click handler for a popup entry that closes the popup and opens a mail chooser for purchase
 * feedback. The send intent fills in the recipients and the subject, and a body that holds the
 * device id and the package name followed by an empty line for the user's own text.
 */
package com.lanravio.service.main.post;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.lanravio.common.TFCommonApplication;
import com.lanravio.common.util.DeviceUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class FeedbackEmailClickListener implements View.OnClickListener {
    private final PostFragment fragment;
    private final PopupWindow popupWindow;

    FeedbackEmailClickListener(PostFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        String[] recipients = new String[]{"support@mail.example"};
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        // The same recipient array is used for both the To and CC fields.
        intent.putExtra(Intent.EXTRA_CC, recipients);
        intent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Purchase Feedback");
        intent.putExtra(
                Intent.EXTRA_TEXT,
                "DeviceId:" + DeviceUtils.getOrCreateDeviceUuid(fragment.getContext()) + "\n"
                        + "PackageName:" + TFCommonApplication.getInstance().getPackageName() + "\n"
                        + "Your FeedBack:" + "\n");
        // createChooser makes the system show an app picker on every click, instead of going
        // straight to a remembered default.
        fragment.startActivity(Intent.createChooser(intent, "Please select a mail application"));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
