/*
 * Runs the first-use guide on the post screen. It returns the scroll view to the top, passes a
 * fixed gesture to GestureTouchUtils.swipe, selects the first page of the product pager, posts
 * "scroll_touch" and shows the tab-selection guide dialog. It then stores hasGuideFree as true in
 * UserLoginPrefs and sets TFApplication.lowDeviceFlag.
 */
package com.lanravio.service.main.post;

import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.R;
import com.lanravio.service.TFApplication;
import com.lanravio.service.util.GestureTouchUtils;
import com.lanravio.service.widget.guide.GuideDialog;

import org.greenrobot.eventbus.EventBus;

class GuideShowRunnable implements Runnable {
    final PostFragment fragment;

    GuideShowRunnable(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
            fragment.viewPagerScroll.smoothScrollTo(0, 0);
            fragment.viewPagerScroll.scrollTo(0, 0);
            GestureTouchUtils.swipe(
                    fragment.viewPagerScroll, 100, 100, 100, 600, 500L);
            fragment.prdViewPager.setCurrentItem(0);
            EventBus.getDefault().post("scroll_touch");
            GuideDialog guideDialog = GuideDialog.create(fragment.getActivity());
            guideDialog.setLayout(R.layout.dialog_guide_select_tab);
            // This listener keeps the fragment's guideShown flag in step with the dialog.
            guideDialog.setGuideListener(new GuideStateListener(this));
            guideDialog.show();
            UserLoginPrefs.putValue(fragment.getContext(), "hasGuideFree", true);
            TFApplication.lowDeviceFlag = true;
    }
}
