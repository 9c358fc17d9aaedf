/*
 * Tests ViewFragment's earn-coins loop inside MainActivity. Tapping a card starts the site; the
 * test then performs or skips the action on the StandIns site, and returning to the activity lets
 * the fragment have the outcome checked and credited. Before each test a new device logs in,
 * launch builds MainActivity with settings fetched for that device and waits for a card, and close
 * destroys the activity afterwards. Coin checks compare against the balance read just before the
 * task.
 */
package com.lanravio.service.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.work.WorkManager;

import com.lanravio.common.net.BaseBean;
import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.TestCall;
import com.lanravio.service.TestWait;
import com.lanravio.service.data.RepositoryNewNew;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.data.bean.request.FeedBody;
import com.lanravio.service.main.MainActivity;
import com.lanravio.stubs.StandIns;


import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The earn-coins page inside MainActivity, one device logged in as "sam" (checks are relative to its balance). */
@RunWith(RobolectricTestRunner.class)
public class ViewFragmentTest {
    /**
     * Kept so that close can run the activity through pause, stop and destroy; it stays null when
     * a test never called launch.
     */
    ActivityController<MainActivity> host;
    ViewFragment page;

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Before
    public void loggedIn() {
        Application app = RuntimeEnvironment.getApplication();
        TestCall.newDevice();
        TestCall.logIn(app, "sam", null);
    }

    @After
    public void close() {
        if (host != null) host.pause().stop().destroy(); // the feed list and the event bus are static
    }

    /**
     * Asks the backend each time, so the coin checks read the current balance rather than a cached
     * one.
     */
    AppSettings settings() {
        return TestCall.<BaseBean<AppSettings>>call(RepositoryNewNew.getInstance()::getAppSetting).data.getData();
    }

    void launch() {
        host = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("appSettings", settings())).setup();
        // The fragment is found by type among the activity's fragments; get throws if MainActivity
        // added none.
        page = (ViewFragment) host.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ViewFragment).findFirst().get();
        // A non-null currentFeed means the first card has been loaded.
        TestWait.until(() -> page.currentFeed != null);
    }

    /** Opens the shown card's task, lets {@code onSite} happen on the site, and comes back to the app. */
    void doTask(Runnable onSite) {
        page.rlFollow.performClick();
        TestWait.until(() -> shadowOf(host.get()).peekNextStartedActivity() != null);
        // The task opens the site with an ACTION_VIEW intent. Taking the intent off the queue
        // keeps later peeks accurate.
        assertEquals(Intent.ACTION_VIEW, shadowOf(host.get()).getNextStartedActivity().getAction());
        onSite.run();
        // Pausing and then resuming mimics returning from the site, which is the point where the
        // fragment looks at what happened there.
        host.pause().resume();
    }

    @Test
    public void followSeenOnTheSiteIsCredited() {
        launch();
        int coins = settings().user.coins;
        doTask(() -> StandIns.site().follow("sam", page.currentFeed.getMedia().getUser_name()));
        assertFalse(AppSettingsStore.getInstance().getPremium()); // a task grants no premium
        // Credit arrives asynchronously, so the balance is polled, each time with a fresh backend
        // call, until it is 5 higher.
        TestWait.until(() -> settings().user.coins == coins + 5);
    }

    @Test
    public void aFeedPageWithoutDataKeepsTheCards() {
        launch();
        List<FeedTask> shown = new ArrayList<>(ViewFragment.feedList);
        new FeedObserver(page).onNext(new BaseBean<>()); // {"code":0,"data":null}, as the feed call may answer
        // until(() -> true) returns right after TestWait's final idle, which flushes whatever the
        // observer posted.
        TestWait.until(() -> true);
        assertEquals(View.GONE, page.progressBar.getVisibility());
        // The list is compared by contents with a copy taken before the empty page arrived.
        assertEquals(shown, ViewFragment.feedList);
    }

    @Test
    public void noFollowShowsTaskNotDone() {
        launch();
        int coins = settings().user.coins;
        doTask(() -> { });
        // Nothing was done on the site, so the fragment must show its full-screen dialog while the
        // balance stays the same.
        TestWait.until(() -> page.fullScreenDialog != null && page.fullScreenDialog.isShowing());
        assertEquals(coins, settings().user.coins);
    }

    @Test
    public void likeSeenOnTheSiteIsCredited() throws InterruptedException {
        launch();
        // Cards whose source is tiktok_app are skipped until a card from another source shows,
        // because the like below needs a video id derived from the media id.
        while ("tiktok_app".equals(page.currentFeed.getSource())) {
            Thread.sleep(1001); // skip takes one click a second
            shadowOf(Looper.getMainLooper()).idle(); // the click debouncer enables clicks again
            page.tvSkip.performClick();
        }
        String video = page.currentFeed.getMedia().getId();
        int coins = settings().user.coins;
        // The part after the last slash names the video: for "a/b/123" it is "123". An id without
        // a slash is used whole, since lastIndexOf returns -1 and substring(0) keeps everything.
        doTask(() -> StandIns.site().like(video.substring(video.lastIndexOf('/') + 1)));
        // A like is expected to pay 3 coins.
        TestWait.until(() -> settings().user.coins == coins + 3);
    }

    @Test
    public void overLimitLocksTasksUntilTheWorkerRuns() throws Exception {
        TestCall.Result<BaseBean<List<FeedTask>>> feed = TestCall.call(r -> RepositoryNewNew.getInstance().initFeedByTag(r, "TikTok_Popular", true));
        // The first task is skipped. The others are sent as like feedback until one fails with an
        // error containing 429, or until the list runs out.
        for (FeedTask t : feed.data.getData().subList(1, feed.data.getData().size())) { // the task limit used up
            TestCall.Result<BaseBean<String>> done = TestCall.call(r -> RepositoryNewNew.getInstance().callFeedBack(r, t.get_id(), t.getSource(), "like", false, "", new FeedBody.LikeCountCommitRequest(0, 1)));
            if (done.error != null && done.error.contains("429")) break;
        }
        launch();
        doTask(() -> StandIns.site().follow("sam", page.currentFeed.getMedia().getUser_name()));
        TestWait.until(() -> page.overLimitPopup != null && page.overLimitPopup.isShowing());
        // Going over the limit must schedule exactly one job tagged FollowWorker. get blocks on
        // the ListenableFuture until WorkManager answers.
        assertEquals(1, WorkManager.getInstance(host.get()).getWorkInfosByTag("FollowWorker").get().size());
        page.overLimitPopup.dismiss();
        // Dismissing the popup must also clear its countdown timer.
        assertNull(page.overLimitCountDownTimer);
        page.rlFollow.performClick();
        // Tasks stay locked, so another tap shows the timer dialog instead of starting the site.
        assertTrue(page.timerDialog.isShowing());
    }
}
