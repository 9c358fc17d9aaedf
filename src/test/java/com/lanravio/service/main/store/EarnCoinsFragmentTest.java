/*
 * Exercises the coins tab, EarnCoinsFragment, inside MainActivity against the backend from
 * StandIns.start(), with TestCall.newDevice run before every test. coinsTab builds the activity
 * and waits until the tab exists with its task list. clickTask fires the adapter's task listener
 * for each task of a kind, and coins reads the balance label, so tests check the screen after the
 * server reply arrives. The private until moves the main looper clock in 100 ms steps; waits that
 * need wall time add their own deadline. Screens a task opens, such as the order list and the
 * wheel, are built directly from the intents MainActivity started.
 */
package com.lanravio.service.main.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.NetworkUrl;
import com.lanravio.common.net.RxObserver;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.util.ScreenUtils;
import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.R;
import com.lanravio.service.TestCall;
import com.lanravio.service.TestWait;
import com.lanravio.service.data.RepositoryNewNew;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.entity.CommonTaskEntity;
import com.lanravio.service.main.MainActivity;
import com.lanravio.service.main.adapter.TaskAdapter;
import com.lanravio.service.main.home.ViewFragment;
import com.lanravio.service.main.vip.VipGuideActivity;
import com.lanravio.stubs.StandIns;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import io.reactivex.disposables.Disposable;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class EarnCoinsFragmentTest {
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Before
    public void newDevice() {
        TestCall.newDevice();
        ReflectionHelpers.setStaticField(ScreenUtils.class, "lastClickTime", 0L); // a tap in an earlier test, on its own clock
    }

    @After
    public void closeMain() {
        if (main != null) main.pause().stop().destroy(); // its pages leave the bus, which outlives the test
    }

    /** The coins tab as MainActivity hosts it, once its task list is built from the settings. */
    private EarnCoinsFragment coinsTab() {
        // No settings extra is passed, which is why the tab has to be awaited below.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        EarnCoinsFragment[] f = new EarnCoinsFragment[1]; // the pages come once the settings arrive
        until(() -> {
            // Fragments are rescanned on every round because the tab appears only later. The
            // one-element array lets the lambda keep the match.
            main.get().getSupportFragmentManager().getFragments().forEach(x -> { if (x instanceof EarnCoinsFragment) f[0] = (EarnCoinsFragment) x; });
            // A non-empty task list marks the settings as applied to the tab.
            return f[0] != null && !EarnCoinsFragment.getTasks(f[0]).isEmpty();
        });
        return f[0];
    }

    private static void clickTask(EarnCoinsFragment f, String kind) {
        TaskAdapter adapter = (TaskAdapter) ((RecyclerView) f.requireView().findViewById(R.id.rv_tasks)).getAdapter();
        // The listener is called directly with the task object, skipping the row view. Every task
        // whose kind matches gets a call, not just the first.
        for (CommonTaskEntity t : EarnCoinsFragment.getTasks(f)) if (kind.equals(t.kind)) TaskAdapter.getTaskClickListener(adapter).onTaskClick(t);
    }

    private static String coins(EarnCoinsFragment f) {
        return ((TextView) f.requireView().findViewById(R.id.tv_coin_num)).getText().toString();
    }

    /** Waits while the main looper's clock runs, so animations and delayed posts proceed. */
    private static void until(BooleanSupplier condition) {
        TestWait.until(() -> {
            // idleFor moves the looper's fake clock by 100 ms and runs whatever falls due, so
            // delayed posts and animations advance without real time passing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void checksInOnceThenWaitsForTheCountdown() {
        EarnCoinsFragment f = coinsTab();
        clickTask(f, "item_daily_check_in");
        TextView button = ShadowDialog.getLatestDialog().findViewById(2131361951);
        button.performClick();
        // The balance goes from 50 to 60 for the first check-in, and the dialog must have closed
        // before the second try.
        until(() -> "60".equals(coins(f)) && !f.getCheckInDialog().isShowing());
        clickTask(f, "item_daily_check_in");
        TextView again = ShadowDialog.getLatestDialog().findViewById(2131361951);
        // Reopened, the dialog's button text ends with Left and the button cannot be clicked.
        until(() -> again.getText().toString().endsWith("Left"));
        assertFalse(again.isClickable());
    }

    @Test
    public void aShorterWeekShowsOnlyItsDays() {
        EarnCoinsFragment f = coinsTab();
        AppSettings threeDays = AppSettingsStore.getInstance().getSettings(); // settings that offer three days
        // The three-day list is a subList of the current rewards, applied through applySettings
        // before the dialog opens, so the dialog is built from it.
        threeDays.checkin_rewards = threeDays.checkin_rewards.subList(0, 3);
        AppSettingsStore.getInstance().applySettings(threeDays);
        clickTask(f, "item_daily_check_in");
        RecyclerView days = ShadowDialog.getLatestDialog().findViewById(2131361994);
        until(() -> days.getChildCount() == 3);
    }

    /** What the bus reports when a subscriber of the coins tab throws (it keeps the exception from the app). */
    public static class Thrown {
        final List<Throwable> seen = new ArrayList<>();
        @Subscribe public void on(SubscriberExceptionEvent e) { if (e.causingSubscriber instanceof EarnCoinsFragment) seen.add(e.throwable); }
    }

    @Test
    public void eventsWhileThePageHasNoViewWaitForIt() {
        EarnCoinsFragment f = coinsTab();
        Thrown thrown = new Thrown();
        EventBus.getDefault().register(thrown);
        FragmentManager fm = main.get().getSupportFragmentManager();
        fm.beginTransaction().detach(f).commitNow(); // its view goes, as a pager lets a page go; it stays registered
        AppSettingsStore.getInstance().saveFollowerCount(120); // what the stats poll does on a follower gain
        AppSettingsStore.getInstance().setTipShown(true);
        EventBus.getDefault().post("ifNeedChange");
        EventBus.getDefault().post("tiktokLogOut");
        // Delivers everything queued for the main thread while the page is still detached.
        shadowOf(Looper.getMainLooper()).idle();
        fm.beginTransaction().attach(f).commitNow();
        // Posted again after reattaching, so the tab can show the saved 120 followers.
        EventBus.getDefault().post("ifNeedChange");
        until(() -> "120".equals(((TextView) f.requireView().findViewById(R.id.followers_num)).getText().toString()));
        EventBus.getDefault().unregister(thrown);
        // Compared with an empty list, so a failure prints the exceptions seen.
        assertEquals(new ArrayList<>(), thrown.seen);
    }

    @Test
    public void ordersNeedAVipLevel() throws Exception {
        EarnCoinsFragment f = coinsTab();
        clickTask(f, "item_order");
        // getNextStartedActivity removes the intent it returns, so the later lookup sees only what
        // the second click starts.
        assertEquals(VipGuideActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        // a paid coin purchase makes the device a VIP; it then buys a finished follower order
        String pay = NetworkUrl.generateUrlNew(NetworkUrl.getBaseUrl() + "v1/paypal/coin?offerId=coins_500", "get", main.get());
        // The signed payment URL is opened without following redirects, so the 302 the backend
        // answers can be checked.
        HttpURLConnection c = (HttpURLConnection) new URL(pay).openConnection();
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        // markPaid must find the device under the same id the app created and sent.
        assertTrue(StandIns.backend().markPaid(DeviceUtils.getOrCreateDeviceUuid(main.get())));
        f.getSettingViewModel().refreshAppSetting();
        // The 50 starting coins plus the 500 bought make 550.
        until(() -> "550".equals(coins(f)));
        FeedTask.Media alice = new FeedTask.Media();
        alice.setUser_name("alice");
        // The observer ignores every callback. The order is checked on the backend instead, where
        // finishOrders returning 1 shows it was placed and then completed.
        RepositoryNewNew.getInstance().buyView(new RxObserver<BaseBean<String>>() {
            public void OnSuccess(BaseBean<String> b) {}
            public void OnFail(String e) {}
            public void OnDisposable(Disposable d) {}
            public void OnCompleted() {}
        }, "follow_10", "tiktok_app", "", alice, "");
        // This wait polls only the backend and does not idle the looper.
        TestWait.until(() -> StandIns.backend().finishOrders() == 1);

        clickTask(f, "item_order");
        Intent orders = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, orders).setup().get();
        OrderPage2Fragment completed = (OrderPage2Fragment) list.mFragments.get(1);
        OrderPage3Fragment processing = (OrderPage3Fragment) list.mFragments.get(2);
        // The completed page lists the one order, and the processing page shows its empty label.
        until(() -> completed.adapter.getItemCount() == 1 && processing.tvEmpty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFreeSpinCreditsThePrize() {
        EarnCoinsFragment f = coinsTab();
        clickTask(f, "item_lucky_coins");
        LotteryActivity wheel = Robolectric.buildActivity(LotteryActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // Both the 50 balance and a loaded lotteryConfig are awaited before the spin.
        until(() -> "50".equals(wheel.tvCoinCount.getText().toString()) && wheel.lotteryConfig != null);
        wheel.btnFreeTurnTable.performClick();
        until(() -> wheel.prizeDescription != null);
        // The prize text is parsed as a coin amount; a prize of 20, for example, makes both
        // balances read 70.
        int prize = Integer.parseInt(wheel.prizeDescription);
        until(() -> String.valueOf(50 + prize).equals(wheel.tvCoinCount.getText().toString()));
        // The free-spin count drops to 0, and the tab's balance catches up with the wheel's.
        until(() -> "0".equals(wheel.timesTv.getText().toString()) && String.valueOf(50 + prize).equals(coins(f)));

        wheel.btnFreeTurnTable.performClick(); // the one free spin is used up: refused, buttons back
        until(() -> wheel.btnFreeTurnTable.isClickable() && wheel.btnGoTurntable.isClickable());
        assertEquals(String.valueOf(50 + prize), wheel.tvCoinCount.getText().toString());
    }

    @Test
    public void eachCoinGainShowsItsTipOnBothPages() {
        EarnCoinsFragment f = coinsTab();
        ShadowChoreographer.setPaused(true); // frames come with the clock, so the balance's count-up does not jump it past the blink
        TextView coinsPage = f.requireView().findViewById(R.id.tv_added_coin);
        TextView earnPage = main.get().getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof ViewFragment).findFirst().get().requireView().findViewById(R.id.tv_added_coin);
        clickTask(f, "item_daily_check_in");
        ShadowDialog.getLatestDialog().findViewById(2131361951).performClick();
        until(() -> "+10".equals(coinsPage.getText().toString()) && coinsPage.isShown() && "+10".equals(earnPage.getText().toString()) && earnPage.isShown());
        long blinkDone = System.currentTimeMillis() + 2500; // its hide timer runs on real time
        until(() -> System.currentTimeMillis() > blinkDone && !coinsPage.isShown() && !earnPage.isShown());
        clickTask(f, "item_rate_us");
        // Pausing and resuming stands for the return from rating, which credits the task's 50
        // coins.
        main.pause().resume();
        until(() -> "+50".equals(coinsPage.getText().toString()) && coinsPage.isShown() && "+50".equals(earnPage.getText().toString()) && earnPage.isShown());
    }

    @Test
    public void theRateTaskIsCreditedOnceOnReturn() {
        EarnCoinsFragment f = coinsTab();
        clickTask(f, "item_rate_us");
        main.pause().resume();
        until(() -> "100".equals(coins(f)));
        clickTask(f, "item_rate_us");
        main.pause().resume();
        // After a second rate and return, two real seconds pass and the balance must stay at 100,
        // that is, 50 starting coins plus 50 credited once.
        long end = System.currentTimeMillis() + 2000;
        until(() -> System.currentTimeMillis() > end);
        assertEquals("100", coins(f));
    }
}
