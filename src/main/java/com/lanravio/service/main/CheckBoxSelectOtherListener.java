/*
 * Click handler that mirrors CheckBoxSelectListener: it unchecks the first box and checks the
 * second, keeping only one of the pair selected.
 */
package com.lanravio.service.main;

import android.view.View;

import com.lanravio.service.widget.checkbox.SmoothCheckBox;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class CheckBoxSelectOtherListener implements View.OnClickListener {

    final SmoothCheckBox checkBox;
    final SmoothCheckBox otherCheckBox;

    CheckBoxSelectOtherListener(SmoothCheckBox checkBox, SmoothCheckBox otherCheckBox) {
        this.checkBox = checkBox;
        this.otherCheckBox = otherCheckBox;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        checkBox.setChecked(false);
        // Only the box being selected gets the two-argument setChecked call, as in the other
        // selection listeners.
        otherCheckBox.setChecked(true, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
