/*
 * Click handler that checks the first of two SmoothCheckBoxes and unchecks the second only when it
 * is checked; its logic matches CheckBoxSwitchListener.
 */
package com.lanravio.service.main;

import android.view.View;

import com.lanravio.service.widget.checkbox.SmoothCheckBox;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class CheckBoxToggleListener implements View.OnClickListener {

    final SmoothCheckBox checkBox;
    final SmoothCheckBox otherCheckBox;

    CheckBoxToggleListener(SmoothCheckBox checkBox, SmoothCheckBox otherCheckBox) {
        this.checkBox = checkBox;
        this.otherCheckBox = otherCheckBox;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        checkBox.setChecked(true, true);
        // If the second box is already unchecked, it is left alone.
        if (otherCheckBox.isChecked()) {
            otherCheckBox.setChecked(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
