/*
 * Checks MainActivity's three-page pager. Both the bottom tabs and a ChangePageEvent on EventBus
 * must move it. A settings answer without data must show a retry view whose click reloads the
 * pages. A fake drag beyond the last page must not post the store selection event again. Each test
 * first waits for the pager's adapter, which the activity attaches only once the StandIns backend
 * has answered.
 */
package com.lanravio.service.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanravio.common.net.BaseBean;
import com.lanravio.service.TestWait;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.entity.ChangePageEvent;
import com.lanravio.stubs.StandIns;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void bottomBarAndChangePageEventSwitchThePager() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestWait.until(() -> main.mainViewPager.getAdapter() != null);
        assertEquals(3, main.mainViewPager.getAdapter().getCount());
        main.bottomTab.getChildAt(2).performClick();
        assertEquals(2, main.mainViewPager.getCurrentItem());
        // The assertion right after relies on the event being handled on the posting thread,
        // before post returns.
        EventBus.getDefault().post(new ChangePageEvent(0, 0));
        assertEquals(0, main.mainViewPager.getCurrentItem());
        // The event must move the tab selection as well as the pager.
        assertTrue(main.bottomTab.getChildAt(0).isSelected());
    }

    @Test
    public void settingsAnsweredWithoutDataShowTheRetryThatLoadsThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestWait.until(() -> main.mainViewPager.getAdapter() != null);
        // An accepted answer whose data is null, as the server may send it.
        new AppSettingsObserver(main).onNext(new BaseBean<AppSettings>());
        assertEquals(View.VISIBLE, main.mLoadView.getVisibility());
        main.mLoadView.performClick();
        // The retry fetches the settings from the backend again. The view hides once they arrive,
        // and the pager must still hold three pages.
        TestWait.until(() -> main.mLoadView.getVisibility() == View.GONE);
        assertEquals(3, main.mainViewPager.getAdapter().getCount());
    }

    /**
     * Counts only the String events equal to "StoreTabSelected" posted on the default bus; other
     * strings are ignored.
     */
    public static class StoreSelections {
        int count;

        @Subscribe
        public void on(String event) {
            if ("StoreTabSelected".equals(event)) count++;
        }
    }

    @Test
    public void swipingOnTheLastPageSelectsNoPageAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestWait.until(() -> main.mainViewPager.getAdapter() != null);
        StoreSelections selections = new StoreSelections();
        EventBus.getDefault().register(selections);
        // Jumping to page 2 without animation posts the selection once, which sets the baseline
        // count of 1.
        main.mainViewPager.setCurrentItem(2, false);
        assertEquals(1, selections.count);
        // A swipe past the last page moves no page.
        main.mainViewPager.beginFakeDrag();
        // Five drags of -30 pixels pull 150 pixels toward a page that does not exist. The pager
        // must stay on 2 and post nothing.
        for (int i = 0; i < 5; i++) {
            main.mainViewPager.fakeDragBy(-30);
        }
        main.mainViewPager.endFakeDrag();
        assertEquals(2, main.mainViewPager.getCurrentItem());
        assertEquals(1, selections.count);
        // The default EventBus is a process-wide singleton, so the subscriber is removed to keep
        // it from counting events in later tests.
        EventBus.getDefault().unregister(selections);
    }
}
