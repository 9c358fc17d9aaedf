package com.lanravio.service.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanravio.service.TestWait;
import com.lanravio.service.entity.ChangePageEvent;
import com.lanravio.stubs.StandIns;

import org.greenrobot.eventbus.EventBus;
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
        EventBus.getDefault().post(new ChangePageEvent(0, 0));
        assertEquals(0, main.mainViewPager.getCurrentItem());
        assertTrue(main.bottomTab.getChildAt(0).isSelected());
    }
}
