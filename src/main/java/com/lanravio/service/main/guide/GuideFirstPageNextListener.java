/*
 * Click handler for the guide's next control: when the pager in its GuideActivity is on the first
 * page, it moves to the second page. Every click is tracked with Sensors Data.
 */
package com.lanravio.service.main.guide;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanravio.service.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class GuideFirstPageNextListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideFirstPageNextListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View it) {
        ViewPager viewPager = (ViewPager) activity.findCachedView(R.id.guide_vp);
        // Only page 0 advances; on any other page the click does nothing except get tracked.
        if (viewPager.getCurrentItem() == 0) {
            ViewPager current = (ViewPager) this.activity.findCachedView(R.id.guide_vp);
            if (current != null) {
                current.setCurrentItem(1);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
