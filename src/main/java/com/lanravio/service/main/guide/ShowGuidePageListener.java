/*
 * Click handler that hides the login page and shows the guide page of its GuideActivity, then
 * tracks the click with Sensors Data. It does the same view switch as ShowGuidePageRunnable, but
 * in response to a tap.
 */
package com.lanravio.service.main.guide;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanravio.service.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ShowGuidePageListener implements View.OnClickListener {

    final GuideActivity activity;

    ShowGuidePageListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View it) {
        // Either view may be missing from the lookup, and each one is changed only if it is found.
        View login_page = activity.findCachedView(R.id.login_page);
        if (login_page != null) {
            login_page.setVisibility(View.GONE);
        }
        ConstraintLayout guide_page = (ConstraintLayout) activity.findCachedView(R.id.guide_page);
        if (guide_page != null) {
            guide_page.setVisibility(View.VISIBLE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
