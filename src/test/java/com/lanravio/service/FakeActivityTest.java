/*
 * Checks that FakeActivity, opened from a push intent with string extras, starts SplashActivity
 * carrying those extras and then finishes.
 */
package com.lanravio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanravio.service.main.SplashActivity;
import com.lanravio.stubs.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FakeActivityTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void pushLandingForwardsItsExtrasToSplash() {
        Intent push = new Intent().putExtra("IS_PUSH", "1").putExtra("IS_INVITE", "1").putExtra("INVITE_MESSAGE", "Hi");
        FakeActivity fake = Robolectric.buildActivity(FakeActivity.class, push).setup().get();
        Intent next = shadowOf(fake).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("IS_PUSH"));
        // IS_INVITE goes in as the string "1" but must come out as the int 1, so FakeActivity has
        // to pass it on as a number. IS_PUSH is only checked for presence.
        assertEquals(1, next.getIntExtra("IS_INVITE", 0));
        assertEquals("Hi", next.getStringExtra("INVITE_MESSAGE"));
        assertTrue(fake.isFinishing());
    }
}
