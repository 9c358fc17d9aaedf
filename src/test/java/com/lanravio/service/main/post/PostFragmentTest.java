/*
 * Drives the buy tab of MainActivity under Robolectric against the backend that StandIns.start()
 * brings up. Each test logs in as alice, launches the activity with settings fetched through the
 * repository, taps the second bottom tab and finds the PostFragment. Helpers tap an offer row,
 * reach into the latest popup window, and read orders and the coin balance back through the same
 * repository, so assertions check what the server recorded rather than what the screen says. Every
 * wait goes through until, which advances the main looper between checks. Some MainActivity fields
 * are read by reflection, so renaming them breaks the poll test.
 */
package com.lanravio.service.main.post;

import static com.lanravio.service.TestCall.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanravio.common.net.BaseBean;
import com.lanravio.common.util.ScreenUtils;
import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.R;
import com.lanravio.service.TestCall;
import com.lanravio.service.TestWait;
import com.lanravio.service.data.OrderItem;
import com.lanravio.service.data.RepositoryNewNew;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.data.bean.reponse.Order;
import com.lanravio.service.data.bean.reponse.SubscribeOffer;
import com.lanravio.service.main.MainActivity;
import com.lanravio.service.main.adapter.FollowerHeartOrderAdapter;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** The buy page (tab 1 of MainActivity), a new backend account logged in as "alice" in each test. */
@RunWith(RobolectricTestRunner.class)
public class PostFragmentTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Obtained through getInstance; orders() and coins() query the backend through it,
     * independently of the screen.
     */
    final RepositoryNewNew repo = RepositoryNewNew.getInstance();
    ActivityController<MainActivity> host;
    PostFragment page;

    /** Waits with the clock running, so layout passes, timers and animations happen. */
    static void until(BooleanSupplier condition) {
        // Each round idles the main looper for 100 ms of simulated time before testing the
        // condition, so even a condition that is already true costs one step. TestWait.until
        // decides how long to keep trying.
        TestWait.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Before
    public void loggedIn() {
        StandIns.backend().forgetDevices(); // the app keeps its first device id for the whole run
        // This runs before every launch(), so the activity always starts with a logged-in session.
        TestCall.logIn(app, "alice", "6800000000000000001");
    }

    @After
    public void close() {
        // host stays null when a test fails before launch, hence the check. Otherwise the activity
        // is torn down in lifecycle order.
        if (host != null) host.pause().stop().destroy();
    }

    void launch() {
        // Settings are fetched from the server on every launch, so backend changes a test makes
        // first, such as the coins from downloadCallback, are in the settings the activity starts
        // with.
        AppSettings settings = TestCall.<BaseBean<AppSettings>>call(repo::getAppSetting).data.getData();
        // setup() runs create, start, resume and makes the activity visible, so the bottom tab
        // views exist for the click that follows.
        host = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("appSettings", settings)).setup();
        ((ViewGroup) host.get().findViewById(R.id.bottomTab)).getChildAt(1).performClick();
        // The fragment is found by type rather than by index. findFirst().get() throws if the tab
        // click added no PostFragment.
        page = (PostFragment) host.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PostFragment).findFirst().get();
    }

    /** Taps the first row of offer tab {@code tab} that matches. */
    void tapOffer(int tab, Predicate<OrderItem> row) {
        // The tab's fragment view may not exist right after switching pages, so it is awaited
        // before the list is looked up.
        page.prdViewPager.setCurrentItem(tab);
        until(() -> page.primaryFragments.get(tab).getView() != null);
        RecyclerView list = page.primaryFragments.get(tab).getView().findViewById(R.id.prd_rv);
        // Waiting for more than two laid-out children gives the adapter time to fill from the
        // server. The rows are then read from the adapter data, not from the views, so rows off
        // screen are searched too.
        until(() -> list.getChildCount() > 2);
        List<OrderItem> rows = ((FollowerHeartOrderAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            // Rows of type 0 never match; the first other row the predicate accepts wins.
            if (rows.get(i).type != 0 && row.test(rows.get(i))) {
                // Copied into an effectively final local because the lambda below cannot capture
                // the loop variable i.
                int at = i;
                // A RecyclerView has holders only for laid-out rows, so the row is scrolled into
                // view and its holder awaited before the click.
                list.scrollToPosition(at);
                until(() -> list.findViewHolderForAdapterPosition(at) != null);
                list.findViewHolderForAdapterPosition(at).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no such row");
    }

    View popup(int id) {
        // Looks the view up in the latest popup window Robolectric recorded. An id missing from
        // that popup gives null, so a following performClick fails with NullPointerException.
        return shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id);
    }

    List<Order> orders() {
        // Only orders the server holds in the Processing state are returned, so an order counts
        // once the backend has stored it.
        return TestCall.<BaseBean<List<Order>>>call(r -> repo.getOrders(r, "order", "", "Processing")).data.getData();
    }

    int coins() {
        // Read from fresh server settings, not from the label, so it reflects what the backend
        // charged.
        return TestCall.<BaseBean<AppSettings>>call(repo::getAppSetting).data.getData().user.coins;
    }

    boolean orderPlacedShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The order-placed dialog is recognised by containing dismiss_dialog_btn. Any other latest
        // dialog, or one already dismissed, gives false.
        return d != null && d.isShowing() && d.findViewById(R.id.dismiss_dialog_btn) != null;
    }

    @Test
    public void buyFollowersWithCoins() {
        // Starting from 150, buying follow_10 for 100 leaves the 50 asserted at the end.
        call(repo::downloadCallback); // 50 + 100 coins
        launch();
        tapOffer(0, r -> "follow_10".equals(r.offerId));
        popup(R.id.popup_buy).performClick();
        until(this::orderPlacedShown);
        List<Order> orders = orders();
        assertEquals(1, orders.size());
        assertEquals("follow_10", orders.get(0).viewOffer.offer_id);
        assertEquals("alice", orders.get(0).media.getUser_name());
        assertEquals(50, coins());
    }

    @Test
    public void notEnoughCoinsLeadsToTheCoinsTab() {
        launch();
        tapOffer(0, r -> "follow_10".equals(r.offerId)); // costs 100 of the 50
        popup(R.id.buy_coin_fail_btn).performClick();
        // currentPosition is static on MainActivity and records the tab the fail button switched
        // to; the test name takes index 2 as the coins tab.
        assertEquals(2, MainActivity.currentPosition);
        // A short balance must place no order on the server.
        assertTrue(orders().isEmpty());
    }

    /** The hearts popup's video list, showing two videos of alice's from the list the site scrape stores. */
    RecyclerView twoVideos() {
        // This gives the 150 coins the hearts offer needs; like_20 then takes 100, as follow_10
        // does.
        call(repo::downloadCallback);
        for (String id : new String[]{"7001", "7002"}) {
            FeedTask.Media video = new FeedTask.Media();
            video.setId("https://www.tiktok.com/@alice/video/" + id);
            // The two videos are stored as alice's URLs ending in 7001 and 7002. The popup is
            // expected to list them in that order, which heartsForAChosenVideo relies on.
            AppSettingsStore.getInstance().addVideoInfo(video);
        }
        launch();
        tapOffer(1, r -> "like_20".equals(r.offerId));
        RecyclerView videos = (RecyclerView) popup(R.id.media_list);
        // Exactly two rows are awaited, so the list must hold these two videos and nothing else.
        until(() -> videos.getChildCount() == 2);
        return videos;
    }

    /** Whether row {@code at} of the video list shows the chosen mark. */
    static boolean chosen(RecyclerView videos, int at) {
        ImageView mark = videos.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.child_0165);
        // Whether a row is chosen is told apart by the drawable resource the mark was created
        // from, as Robolectric's drawable shadow records it.
        return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.media_checked;
    }

    @Test
    public void heartsForAChosenVideo() {
        RecyclerView videos = twoVideos();
        // Row 1 is the second stored video, the one ending in 7002.
        videos.findViewHolderForAdapterPosition(1).itemView.performClick();
        popup(R.id.popup_buy).performClick();
        until(this::orderPlacedShown);
        FeedTask.Media ordered = orders().get(0).media;
        assertTrue(ordered.getId().endsWith("/7002"));
        assertEquals("12", ordered.getLikeCount()); // read from the video page
        // 150 minus 100 for like_20 leaves 50.
        assertEquals(50, coins());
    }

    @Test
    public void tappingTheChosenVideoAgainShowsTheFirstChosen() {
        RecyclerView videos = twoVideos();
        videos.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Choosing row 1 must also clear row 0; both are checked before the second tap.
        until(() -> chosen(videos, 1) && !chosen(videos, 0));
        videos.findViewHolderForAdapterPosition(1).itemView.performClick(); // the choice goes back to the first
        until(() -> !chosen(videos, 1));
        assertTrue(chosen(videos, 0));
    }

    @Test
    public void thePagerFollowsTheRootHeight() {
        launch();
        // First the initial layout must settle: the pager height equals the root height less 113
        // dp, and no layout is pending. Otherwise the heights read below could be stale.
        until(() -> page.prdViewPager.getHeight() == page.rootLayout.getHeight() - ScreenUtils.dpToPx(113.0f) && !page.rootLayout.isLayoutRequested());
        View tabs = (View) page.rootLayout.getParent(); // the main pager, which sizes the page
        ViewGroup.LayoutParams shorter = tabs.getLayoutParams(); // as when the keyboard takes part of the window
        shorter.height = tabs.getHeight() - 100;
        // Computed before the change, from the old root height. For example, a 1000 px root
        // shrinks to 900 px, and the pager must then be 900 px less the 113 dp offset.
        int height = page.rootLayout.getHeight() - 100 - ScreenUtils.dpToPx(113.0f);
        tabs.setLayoutParams(shorter);
        // Waiting on the layout params first, then on the layout pass, separates the page setting
        // the new height from the view being measured to it.
        until(() -> page.prdViewPager.getLayoutParams().height == height);
        until(() -> !page.rootLayout.isLayoutRequested());
        assertEquals(height, page.prdViewPager.getHeight());
    }

    @Test
    public void aSubscribeOfferNoLongerInTheSettingsOpensNothing() {
        launch();
        // Settings are fetched anew, edited and applied through AppSettingsStore, while the list
        // already built still holds rows with the old offer ids.
        AppSettings changed = TestCall.<BaseBean<AppSettings>>call(repo::getAppSetting).data.getData();
        for (SubscribeOffer offer : changed.subscribe_offers) offer.offer_id = "sub_monthly"; // the server's offers changed after the list was built
        AppSettingsStore.getInstance().applySettings(changed);
        page.prdViewPager.setCurrentItem(2);
        until(() -> page.primaryFragments.get(2).getView() != null);
        RecyclerView list = page.primaryFragments.get(2).getView().findViewById(R.id.prd_rv);
        until(() -> list.getChildCount() > 1);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // row 0 is the header
        page.showGuidePopup(); // as a finished purchase shows it; its button buys the tapped row
        popup(R.id.free_view_btn).performClick();
        // No offer in the settings matches the tapped row any longer, so the guide button must
        // leave the latest popup closed and must not open another.
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void freeFollowersOnce() {
        launch();
        tapOffer(0, r -> r.isFree);
        popup(R.id.popup_buy).performClick();
        until(this::orderPlacedShown);
        // The free offer grants 20 followers, recorded on the order's view offer.
        assertEquals(20, orders().get(0).viewOffer.follow);

        tapOffer(0, r -> !r.isFree && "".equals(r.offerId)); // the free grant offer opens the reward dialog
        ShadowDialog.getLatestDialog().findViewById(R.id.free_view_btn).performClick();
        // The refusal arrives as a MaterialDialog once the server replies, hence the wait.
        until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals("The free followers gift has already been claimed.",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // Still only the first order: the refused claim placed none.
        assertEquals(1, orders().size());
    }

    /** One tick of the user-info timer, as its Timer thread runs it. */
    void pollTick() {
        // Runs the task on the test thread instead of waiting for the Timer thread. The task is
        // reached through the field name infoTimerTask, and each run polls once.
        ReflectionHelpers.<TimerTask>getField(host.get(), "infoTimerTask").run();
    }

    @Test
    public void aFinishedOrderShowsTheFollowerTipOnTheNextPoll() {
        launch();
        tapOffer(0, r -> r.isFree);
        popup(R.id.popup_buy).performClick();
        until(this::orderPlacedShown);
        until(() -> !ReflectionHelpers.<Boolean>getField(host.get(), "timerStopped")); // the first reply keeps the counts
        // finishOrders returns how many orders the backend completed; only the free order is
        // expected.
        assertEquals(1, StandIns.backend().finishOrders());
        pollTick();
        View tip = host.get().findViewById(R.id.tipLayout);
        until(() -> tip.getVisibility() == View.VISIBLE);
        // The tip shows the 20 followers the free order added.
        assertEquals("20", ((TextView) host.get().findViewById(R.id.followAddNum)).getText().toString());

        // Each round polls once and waits for timerCount to grow, so every reply is counted before
        // the next tick. Once the count reaches 5, one more tick must clear infoTimer and end the
        // polling.
        while (ReflectionHelpers.<Integer>getField(host.get(), "timerCount") < 5) {
            int replies = ReflectionHelpers.getField(host.get(), "timerCount");
            pollTick();
            until(() -> ReflectionHelpers.<Integer>getField(host.get(), "timerCount") > replies);
        }
        pollTick();
        until(() -> ReflectionHelpers.getField(host.get(), "infoTimer") == null);
    }
}
