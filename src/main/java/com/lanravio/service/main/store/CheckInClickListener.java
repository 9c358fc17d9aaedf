/*
 * Click handler that sends a check-in request through RepositoryNewNew with a CheckInObserver.
 * That observer reaches back through this listener's host fragment to close the dialog and refresh
 * settings.
 */
package com.lanravio.service.main.store;

import android.view.View;

import com.lanravio.service.data.RepositoryNewNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class CheckInClickListener implements View.OnClickListener {
    final EarnCoinsFragment host;

    CheckInClickListener(EarnCoinsFragment earnCoinsFragment) {
        super();
        this.host = earnCoinsFragment;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        RepositoryNewNew.getInstance().checkIn(new CheckInObserver(this));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
