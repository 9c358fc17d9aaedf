/*
 * Drives LaunchActivity's login under Robolectric, with StandIns started once. open waits for
 * TFApplication's settings, registers for String EventBus posts and creates the activity.
 * clickLogin types a name and presses the start button, and waitToast waits for a given toast. The
 * tests cover stored login and logout, the blank, unknown and private-name toasts, and one plain
 * login giving exactly one reply.
 */
package com.lanravio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.lanravio.service.tiktok.TikTokAppNew;
import com.lanravio.service.tiktok.TikTokSessionNew;
import com.lanravio.service.tiktok.TikTokUserInfoNew;
import com.lanravio.stubs.StandIns;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    /**
     * Copy-on-write because EventBus delivers on the posting thread, which need not be the test
     * thread.
     */
    private final List<String> posts = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startStandIns() {
        StandIns.start();
    }

    @Subscribe
    public void onPost(String event) {
        posts.add(event);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private LaunchActivity open() {
        TestWait.until(() -> TFApplication.tikTokPropertyInfo != null);
        // Registered after the wait and unregistered after each test, so posts never reach a
        // finished test's list.
        EventBus.getDefault().register(this);
        return Robolectric.setupActivity(LaunchActivity.class);
    }

    private static void clickLogin(LaunchActivity a, String name) {
        // Runs pending main-thread work first so the activity is ready before the name is typed.
        shadowOf(Looper.getMainLooper()).idle();
        a.mUserName.setText(name);
        a.findViewById(R.id.btn_getstarted).performClick();
    }

    private static void waitToast(LaunchActivity a, int string) {
        TestWait.until(() -> a.getString(string).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginStoresSessionPostsAndClosesThenLogoutClears() {
        LaunchActivity a = open();
        clickLogin(a, "@alice");
        TestWait.until(a::isFinishing);
        assertTrue(posts.contains("tiktokLoginSuccess"));
        // A second LaunchActivity with a new TikTokAppNew still sees the login, so the session is
        // kept outside the first instance.
        TikTokAppNew other = new TikTokAppNew(Robolectric.setupActivity(LaunchActivity.class));
        assertTrue(other.isLogin());
        assertEquals(120, new TikTokSessionNew(a).getUserInfo().getStats().getFollowerCount());

        // Logging out through the second instance must also clear what the first instance reports.
        other.logout();
        assertFalse(a.tikTokApp.isLogin());
        assertTrue(posts.contains("TikTokLogOut"));
    }

    @Test
    public void emptyUnknownAndPrivateNamesShowTheirToasts() {
        LaunchActivity a = open();
        clickLogin(a, "  ");
        waitToast(a, R.string.please_enter_login_name);

        a.mUserName.setText("nobody_here");
        // The keyboard's Done action must follow the same path as the button.
        a.mUserName.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitToast(a, R.string.no_this_user);
        assertFalse(a.tikTokApp.isLogin());
        assertFalse(a.isFinishing());

        clickLogin(a, "dora_private");
        waitToast(a, R.string.private_tip);
        // A private account shows private_tip yet still counts as logged in.
        assertTrue(a.tikTokApp.isLogin());
    }

    @Test
    public void plainLoginReportsOneSuccessAndNoRetry() {
        LaunchActivity a = open();
        List<String> replies = new CopyOnWriteArrayList<>();
        a.tikTokApp.loginNew(a, "alice", new TikTokAppNew.OnLoginCallBackNew() {
            @Override
            public void onSuccess(TikTokUserInfoNew.UserInfo userInfo) {
                replies.add("success");
            }

            @Override
            public void onFail(String msg) {
                replies.add("fail");
            }
        }, false);
        TestWait.until(() -> !replies.isEmpty()); // the video scrape it then starts must not fail it
        long end = System.currentTimeMillis() + 3000; // time for the retries a failure would start
        TestWait.until(() -> {
            // Runs the main looper in 100 ms slices until the 3 s pass, so any posted retry or
            // extra callback runs before the list is checked.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return System.currentTimeMillis() > end;
        });
        assertEquals(Arrays.asList("success"), replies);
    }
}
