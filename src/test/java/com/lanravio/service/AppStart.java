/*
 * Runs the real start path under Robolectric and prints it. StandIns is started once, and the test
 * waits for TFApplication's settings and prints them. It then makes the video app look installed
 * and walks up to four screens, starting from the launcher intent. Each screen is built with its
 * intent, given time to start the next one and printed as its visible texts.
 */
package com.lanravio.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanravio.stubs.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command: boots the Application the manifest names against the stand-ins, launches the
 * launcher activity and follows the screens it starts, printing each one's visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void standIns() {
        StandIns.start();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application " + app.getClass().getName());
        TestWait.until(() -> TFApplication.tikTokPropertyInfo != null);
        System.out.println("  settings: wallet " + TFApplication.walletPackageName + ", support " + TFApplication.supportAccount
                + " / " + TFApplication.supportPhone + ", PayPal " + TFApplication.usePaypal + ", Google Play channel " + TFApplication.isGooglePlayChannel);
        // The app's users have the video site's app installed; without it Splash opens the watermark tool.
        PackageInfo videoApp = new PackageInfo();
        videoApp.packageName = "com.zhiliaoapp.musically";
        videoApp.applicationInfo = new ApplicationInfo();
        videoApp.applicationInfo.packageName = videoApp.packageName;
        shadowOf(app.getPackageManager()).installPackage(videoApp);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Stops after four screens, or when a screen starts nothing and getNextStartedActivity
        // gives null.
        for (int step = 0; next != null && step < 4; step++) {
            String name = next.getComponent().getClassName();
            Class<? extends Activity> screen;
            try {
                screen = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Screen " + name + ": not in the build yet");
                return;
            }
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            // Each round advances the main looper by 250 ms and sleeps 50 ms of real time for
            // background threads. That gives a screen up to 10 s of looper time and about 2 s of
            // wall time to start the next one. peek leaves the intent queued.
            for (int i = 0; i < 40 && shadowOf(app).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(50);
            }
            System.out.println("Screen " + name);
            print(activity.getWindow().getDecorView());
            // get removes the intent that peek only looked at.
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        // isShown also requires every ancestor to be visible, so texts in hidden containers and
        // empty texts are left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
