/*
 * Click handler for a pair of SmoothCheckBoxes that checks the first box and unchecks the second,
 * so the pair behaves as a single choice.
 */
package com.lanravio.service.main;

import android.view.View;

import com.lanravio.service.widget.checkbox.SmoothCheckBox;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class CheckBoxSelectListener implements View.OnClickListener {

    final SmoothCheckBox checkBox;
    final SmoothCheckBox otherCheckBox;

    CheckBoxSelectListener(SmoothCheckBox checkBox, SmoothCheckBox otherCheckBox) {
        this.checkBox = checkBox;
        this.otherCheckBox = otherCheckBox;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        checkBox.setChecked(true, true);
        // The second box is unchecked every time, whether or not it was checked before.
        otherCheckBox.setChecked(false);
        // The click is reported to the Sensors tracker after the state change.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
