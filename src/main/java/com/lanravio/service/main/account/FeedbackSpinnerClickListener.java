/*
 * Shows the feedback type picker when its text view is tapped. It inflates a list layout, builds
 * an AlertDialog around it and sizes that dialog's window, then wraps the same inflated view in a
 * PopupWindow anchored under the activity's tvSpinner. A tapped row writes its index into the
 * activity's selectedType, copies the matching label into tvSpinner and dismisses the popup. The
 * listener and the activity share spinnerItems, selectedType, tvSpinner and popupWindow.
 */
package com.lanravio.service.main.account;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.lanravio.common.util.ScreenUtils;
import com.lanravio.service.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class FeedbackSpinnerClickListener implements android.view.View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSpinnerClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        View parentView = activity.getLayoutInflater().inflate(2131558465, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(parentView);
        Dialog dialog = builder.create();
        ListView listView = parentView.findViewById(R.id.listview);
        listView.setAdapter(new ArrayAdapter<>(activity, 2131558497,
                activity.spinnerItems));

        // The lambda reads activity.popupWindow when a row is tapped, so it dismisses the popup
        // assigned below rather than a value captured now. Position i indexes spinnerItems
        // directly: tapping the third row stores 2 in selectedType.
        listView.setOnItemClickListener((adapterView, view1, i, l) -> {
            activity.selectedType = i;
            activity.tvSpinner.setText(activity.spinnerItems[i]);
            activity.popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackListView(adapterView, view1, i);
        });
        View decorView = dialog.getWindow().getDecorView();
        int paddingBottom = dialog.getWindow().getDecorView().getPaddingBottom();
        // Integer math gives two thirds of the screen width, e.g. a 1080 px screen gives 720.
        int dialogWidth = ScreenUtils.getScreenWidth(activity) * 2 / 3;
        // height: one 50dp row per item plus dividers and the dialog's vertical padding
        dialog.getWindow().setLayout(
                dialogWidth,
                ScreenUtils.dp2px(50.0F) * activity.spinnerItems.length + (activity.spinnerItems.length - 1) * listView.getDividerHeight() + decorView.getPaddingTop() + paddingBottom);
        // The popup is as wide as the measured tvSpinner, so its list lines up under the field.
        // Outside-touchable plus a background drawable lets a tap outside dismiss it.
        activity.popupWindow = new PopupWindow(parentView, activity.tvSpinner.getMeasuredWidth(),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        activity.popupWindow.setOutsideTouchable(true);
        activity.popupWindow.setClippingEnabled(false);
        activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        activity.popupWindow.setAnimationStyle(2131886314);
        // A fresh popup was assigned just above, so both checks pass and it is shown below
        // tvSpinner.
        if (activity.popupWindow != null && !activity.popupWindow.isShowing()) {
            activity.popupWindow.showAsDropDown(activity.tvSpinner);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
