/*
 * Click handler that moves the guide pager of the activity reached through a
 * GuidePageChangeListener to its second page, then reports the click to the Sensors Data
 * auto-track helper.
 */
package com.lanravio.service.main.guide;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanravio.service.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class GuideActionNavigateListener implements View.OnClickListener {
    final GuidePageChangeListener guidePage;

    GuideActionNavigateListener(GuidePageChangeListener guidePage) {
        this.guidePage = guidePage;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View it) {
        ViewPager viewPager = (ViewPager) this.guidePage.activity.findCachedView(R.id.guide_vp);
        // A null lookup skips the page change, but the click is still tracked.
        if (viewPager != null) {
            // Index 1 is the second page; if the GuidePageChangeListener is registered on this
            // pager, its onPageSelected then rebinds the action button for that page.
            viewPager.setCurrentItem(1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
