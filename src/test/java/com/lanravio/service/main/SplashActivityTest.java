/*
 * Follows SplashActivity's routing. With the given package installed and invite extras present,
 * skipping before the settings arrive must still start MainActivity with the settings and the
 * invite message. With the backend offline, it must start HomeActivity instead. The offline test
 * changes the shared backend, so it restores it in a finally block to keep later tests online.
 */
package com.lanravio.service.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.lanravio.service.TestWait;
import com.lanravio.service.watermark.home.HomeActivity;
import com.lanravio.stubs.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void skipBeforeSettingsStillRoutesToMainWithTheInvite() {
        PackageInfo videoApp = new PackageInfo();
        videoApp.packageName = "com.zhiliaoapp.musically";
        // Makes the shadow package manager report this package as installed before the splash
        // starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(videoApp);
        Intent start = new Intent().putExtra("IS_INVITE", 1).putExtra("INVITE_MESSAGE", "Welcome");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        // closeLayout is tapped straight after setup, so the test covers leaving before the
        // settings fetch finishes. The started MainActivity must still carry a non-null
        // appSettings extra.
        splash.closeLayout.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        TestWait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("appSettings"));
        assertEquals("Welcome", next.getStringExtra("INVITE_MESSAGE"));
    }

    @Test
    public void offlineServerRoutesToTheWatermarkTool() {
        // Takes the backend offline for this test only; the finally block brings it back online
        // even when an assertion fails.
        StandIns.backend().setOnline(null, false);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            TestWait.until(() -> splash.started);
            // Once started is set, five seconds of main-looper time are run, so any delayed
            // routing the splash posted gets executed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            StandIns.backend().setOnline(null, true);
        }
    }
}
