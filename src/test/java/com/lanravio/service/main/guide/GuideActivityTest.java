/*
 * Runs the first-run guide. Entering a user name and tapping start logs in against the StandIns
 * servers and shows the guide pages. The pages' action button moves to the second page and then
 * finishes the activity. The boot settings are awaited before the activity is built.
 */
package com.lanravio.service.main.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.lanravio.service.R;
import com.lanravio.service.TFApplication;
import com.lanravio.service.TestWait;
import com.lanravio.stubs.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @BeforeClass
    public static void startStandIns() {
        StandIns.start();
    }

    @Test
    public void loginShowsTheGuidePagesThenFinishes() {
        TestWait.until(() -> TFApplication.tikTokPropertyInfo != null);
        GuideActivity a = Robolectric.setupActivity(GuideActivity.class);
        ((EditText) a.findViewById(R.id.et_user_name)).setText("alice");
        a.findViewById(R.id.get_start).performClick();
        // Each poll also advances the main looper's clock by 100 ms, so delayed posts get to run.
        // A plain idle would not move the clock.
        TestWait.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return a.findViewById(R.id.guide_page).getVisibility() == View.VISIBLE;
        });
        // Login is confirmed through the activity's own tikTokApp session.
        assertTrue(a.tikTokApp.isLogin());

        a.findViewById(R.id.action_tv).performClick();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.guide_vp)).getCurrentItem());
        // On the second page the same button finishes the activity, so the guide is expected to
        // have two pages.
        a.findViewById(R.id.action_tv).performClick();
        assertTrue(a.isFinishing());
    }
}
