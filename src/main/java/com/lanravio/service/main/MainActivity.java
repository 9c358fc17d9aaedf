/*
 * Runs the app's three-page main screen, keeping a bottom tab bar and a view pager in step: a tap
 * moves the pager, a swipe moves the tab, and both paths update the static currentPosition and the
 * status bar and post page events on EventBus. onCreate builds the tab items, takes settings
 * either from the launch intent or from the repository, requests the coin count and sends a
 * one-time new-user analytics event. String events on the bus drive page jumps, loading-view
 * visibility and settings refreshes. onResume schedules a delayed shortcut check, a background
 * check-in query and a one-time jump to the second page.
 */
package com.lanravio.service.main;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.util.LanguageUtils;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.TFApplication;
import com.lanravio.service.base.activity.BaseActivity;
import com.lanravio.service.callbacks.ShortCutReceiver;
import com.lanravio.service.data.RepositoryNewNew;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.data.bean.reponse.CoinOffer;
import com.lanravio.service.data.viewmodel.AppSettingViewModel;
import com.lanravio.service.entity.BuySuccessEvent;
import com.lanravio.service.entity.ChangePageEvent;
import com.lanravio.service.entity.PageChangeEvent;
import com.lanravio.service.entity.TabItemEntity;
import com.lanravio.service.main.guide.GuideActivity;
import com.lanravio.service.main.home.ViewFragment;
import com.lanravio.service.main.post.PostFragment;
import com.lanravio.service.main.store.EarnCoinsFragment;
import com.lanravio.service.manager.CoinManager;
import com.lanravio.service.service.AdvertisingIdProvider;
import com.lanravio.service.tiktok.TikTokAppNew;
import com.lanravio.service.tiktok.TikTokUserInfoNew;
import com.lanravio.service.ui.fragment.BaseBillingFragment;
import com.lanravio.service.util.DialogHelper;
import com.lanravio.service.util.TaskExecutor;
import com.lanravio.service.analytics.EventName;
import com.lanravio.service.analytics.LogKeys;
import com.lanravio.service.analytics.SensorLogHandler;
import com.lanravio.service.utils.play.AudioPlayer;
import com.lanravio.service.utils.play.IabBroadcastReceiver;
import com.lanravio.service.widget.HackyViewPager;
import com.lanravio.service.widget.tftab.CommonTabLayout;
import com.lanravio.service.widget.tftab.listener.CustomTabEntity;
import com.lanravio.service.widget.tftab.listener.OnTabChangeListener;
import com.gyf.loadview.LoadView;
import com.tikfollowers.follower.like.tiktok.tik.tok.fans.likes.app.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *首页视图
 */
public class MainActivity extends BaseActivity implements OnTabChangeListener, ViewPager.OnPageChangeListener, IabBroadcastReceiver.BroadcastListener, LoadView.OnFailClickListener, LoadView.OnErrorNetClickListener {

    /**
     * Static, so it can be read without an instance; onPageSelected, onTabSelect and the page-jump
     * handlers write the selected index, 0 to 2.
     */
    public static int currentPosition;
    @BindView(R.id.bottomTab)
    CommonTabLayout bottomTab;

    public TikTokAppNew tikTokApp;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    private String[] tabTitles;
    /**
     * Unselected icons, indexed like tabTitles; both icon arrays need at least as many entries as
     * tabTitles, or the tab-building loops throw ArrayIndexOutOfBoundsException.
     */
    private int[] tabIconRes = {2131689525, 2131689527, 2131689523};
    private int[] tabIconSelectedRes = {2131689526, 2131689528, 2131689522};

    String inviteMessage = "";
    /**
     * Stays true until the jump to page 1 posted from onResume has run once, which stops that jump
     * from repeating on later resumes.
     */
    private boolean switchPostTab = true;
    /**
     * Set by the "isLeftForPay" event; the next onResume clears it and asks the settings view
     * model to refresh.
     */
    private boolean isLeftForPay = false;
    /**
     * Read in onTabSelect: a value above zero marks the later-coin pop as shown when page 1 is
     * picked.
     */
    int purchaseCount = 0;
    AppSettingViewModel appSettingViewModel;
    AudioPlayer purchaseHelper;
    /**
     * Both listeners get this activity at field initialisation; purchaseFinishedListener is the
     * one passed to launchPurchaseFlow.
     */
    AudioPlayer.PlaybackListener purchaseStartListener = new MainPlaybackListener(this);
    AudioPlayer.PlaybackStateListener purchaseFinishedListener = new MainPlaybackStateListener(this);

    @BindView(R.id.mainViewPager)
    HackyViewPager mainViewPager;

    @BindView(R.id.mLoadView)
    LoadView mLoadView;
    @BindView(R.id.mainBg)
    RelativeLayout mainBg;
    @BindView(R.id.tipLayout)
    LinearLayout tipLayout;
    @BindView(R.id.followersLayout)
    LinearLayout followersLayout;
    @BindView(R.id.heartsLayout)
    LinearLayout heartsLayout;
    @BindView(R.id.followAddNum)
    TextView followAddNum;
    @BindView(R.id.heartAddNum)
    TextView heartAddNum;
    @BindView(R.id.redDot)
    View redDot;
    @BindView(R.id.mDivide)
    View mDivide;

    /**
     * Unregistered in onDestroy, and only when non-null.
     */
    IabBroadcastReceiver iabBroadcastReceiver;
    /**
     * Loaded from SP_COIN_ICON_CLICK_COUNT in onCreate and raised at most once per activity
     * instance, on the first selection of page 2.
     */
    private int coinIconClickCount;

    /**
     * Cleared on the first selection of page 2, so the count bump and the tab rebuild happen once
     * per activity instance.
     */
    private boolean getCoinTabPop = true;

    /**
     * Shows the message under a string-resource title with a single OK button; used for the
     * INVITE_MESSAGE extra.
     */
    private void showMessageDialog(final String message) {
        DialogHelper.showMessage(this, getString(2131820625), message, "OK");
    }

    private void postGuideFreeEvent() {
        EventBus.getDefault().post("guideFree");
    }

    /**
     * Reads the boolean stored under "sfwfw" (default false) and tries to create the shortcut only
     * while it is false; createLauncherShortcut writes it.
     */
    private void checkShortcutCreated() {
        boolean isCreated = (boolean) UserLoginPrefs.getValue(this, "sfwfw", false);
        if (!isCreated) {
            createLauncherShortcut();
        }
    }

    /**
     * Below Android O it broadcasts the legacy install-shortcut intent aimed at SplashActivity;
     * from O on it asks ShortcutManagerCompat to pin a shortcut whose confirmation is sent to
     * ShortCutReceiver. Any exception is printed and leaves the flag unset.
     */
    private void createLauncherShortcut() {
        Boolean hasShortcutCreated = false;
        try {
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Intent addShortCutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, DeviceUtils.getAppName(this));// 快捷方式名字
                addShortCutIntent.putExtra("duplicate", false);// 不允许重复创建
                // 快捷方式图标
                Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(this, R.drawable.app_logo);
                addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
                //快捷方式的图标
                addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, R.drawable.app_logo);
                //打开应用程序的动作
                Intent myIntent = new Intent("main.intent.action.SHORTCUT");
                myIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                myIntent.setClassName(this, SplashActivity.class.getName());
                addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, myIntent);
                sendBroadcast(addShortCutIntent);
                hasShortcutCreated = true;
            } else {
                if (ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
                    ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
                    Intent intent = new Intent(this, SplashActivity.class);
                    intent.setAction(Intent.ACTION_VIEW);
                    ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(this, DeviceUtils.getAppName(this));
                    builder.setIcon(IconCompat.createWithResource(this, R.drawable.app_logo));
                    builder.setShortLabel(DeviceUtils.getAppName(this));
                    builder.setIntent(intent);
                    // Request code 2323 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
                    // repeat requests; newer Android versions require FLAG_IMMUTABLE or
                    // FLAG_MUTABLE to be given.
                    ShortcutManagerCompat.requestPinShortcut(this, builder.build(),
                            PendingIntent.getBroadcast(this, 2323,
                                    new Intent(this, ShortCutReceiver.class),
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).getIntentSender());
                    hasShortcutCreated = true;
                } else {
                    // Returning here skips the flag write, so the check after the next resume
                    // tries again.
                    return;
                }

            }
            // Reached only after one of the two request paths, which both set the flag to true.
            UserLoginPrefs.putValue(this, "sfwfw", hasShortcutCreated);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * checkInProgress sends a request only while this is below 3, so at most three check-in
     * requests go out per activity instance.
     */
    int checkInRetryCount = 0;

    /**
     * Called on a background thread from each onResume; on the fourth resume the count is already
     * 3 and nothing is sent.
     */
    final void checkInProgress() {
        if (checkInRetryCount < 3) {
            RepositoryNewNew.getInstance().getCheckInProgress(new CheckInProgressObserver(this));
            checkInRetryCount++;
        }
    }

    /**
     * Adds the three pages in tab order, so pager index 0, 1 and 2 match the tab bar, then
     * attaches a fresh adapter over mFragments.
     */
    final void initFragments() {
        mFragments.clear();
        mFragments.add(new ViewFragment());
        mFragments.add(new PostFragment());
        mFragments.add(new EarnCoinsFragment());
        mainViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // A limit of 2 keeps both neighbours of any page alive, so with three pages none is
        // destroyed while switching.
        mainViewPager.setOffscreenPageLimit(2);


        // fetch the advertising id off the main thread
        if (TextUtils.isEmpty(UserLoginPrefs.getStringValue(this, "SP_AAID", ""))) {
            new Thread(() -> {
                try {
                    UserLoginPrefs.putValue(MainActivity.this, "SP_AAID", AdvertisingIdProvider.from(this).getAdvertisingId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }

    }


    /**
     * CoinsResponseObserver receives this activity and handles the balance returned by the
     * repository.
     */
    private void loadCoinNum() {
        RepositoryNewNew.getInstance().getCoinNum(new CoinsResponseObserver(this));

    }

    /**
     * Shows the loading view, then applies settings from the "appSettings" extra or, when it is
     * absent, fetches them from the network. With the extra, it fills the config singleton and the
     * view model, writes user, task, invite and ad fields to preferences, builds the pages and
     * posts "homeInitFinish" and then the settings object.
     */
    private void initAppSettingsFromIntent() {
        mLoadView.setVisibility(View.VISIBLE);
        appSettingViewModel = ViewModelProviders.of(this).get(AppSettingViewModel.class);
        AppSettings appSettings = (AppSettings) getIntent().getSerializableExtra("appSettings");
        if (appSettings != null) {
            AppSettingsStore.AppConfig.getInstance().applySettings(appSettings);
            appSettingViewModel.setAppSettingsMutableLiveData(appSettings);
            UserLoginPrefs.putList(getApplicationContext(), "allTags", appSettings.tags);
            UserLoginPrefs.putList(this, "SP_SHARE_TASKS", appSettings.share_task);
            // user, invite_task and adsConfig with its two page configs are used without null
            // checks; if any of them is null, a NullPointerException is thrown here.
            UserLoginPrefs.putValue(this, "SP_INVITED_CODE", appSettings.user.invitedCode);
            UserLoginPrefs.putValue(this, "SP_INVITING_CODE", appSettings.user.invitingCode);
            UserLoginPrefs.putValue(this, "SP_NEWER_TASK", appSettings.new_user_task);
            UserLoginPrefs.putValue(this, "SP_INVITE_TIP", appSettings.inviteTip);
            UserLoginPrefs.putValue(this, "SP_INVITE_REWARD", String.valueOf(appSettings.invite_task.reward));

            UserLoginPrefs.putValue(this, "SP_USER_LOCAL_NAME", String.valueOf(appSettings.user.username));
            UserLoginPrefs.putValue(this, "SP_USER_LOCAL_GENDER", String.valueOf(appSettings.user.gender));
            UserLoginPrefs.putValue(this, "SP_USER_LOCAL_BIRTHDAY", String.valueOf(appSettings.user.birthday));

            UserLoginPrefs.putValue(this, "SP_TOTAL_COIN", appSettings.user.coins);
            UserLoginPrefs.putValue(this, "SP_IF_BIND_EMAIL", appSettings.ifBindEmail);
            UserLoginPrefs.putValue(this, "SP_COMMON_AD_AREA", appSettings.adsConfig.getCommon_page().getClickAreaType());
            UserLoginPrefs.putValue(this, "SP_START_AD_AREA", appSettings.adsConfig.getStart_page().getClickAreaType());
            initFragments();
            // EventBus delivers on the posting thread for these default subscribers, so
            // handleProgress hides the loading view before this method returns; this depends on
            // registration earlier in onCreate.
            EventBus.getDefault().post("homeInitFinish");
            EventBus.getDefault().post(appSettings);
        } else {
            fetchAppSettings();
        }
    }

    /**
     * Network path for settings, used when the intent has none and by both LoadView retry
     * callbacks; AppSettingsObserver handles the reply.
     */
    private void fetchAppSettings() {
        RepositoryNewNew.getInstance().getAppSetting(new AppSettingsObserver(this));
    }

    /**
     * Handles taps: posts a PageChangeEvent, moves the pager for indices below 3, and sets the
     * status bar to dark on page 2 (#230F0F) and to light elsewhere.
     */
    @Override
    public void onTabSelect(int position) {
        EventBus.getDefault().post(new PageChangeEvent(position));
        if (mainViewPager != null && position < 3) {
            // setCurrentItem calls onPageSelected when the page actually changes, so a tap runs
            // both handlers; getCoinTabPop keeps the page-2 count from being raised twice.
            mainViewPager.setCurrentItem(position);
            currentPosition = position;
            if (position == 2) {
                setStatusBarStyle(false, "#230F0F");
            } else {
                setStatusBarStyle(true, "#FFFFFF");
            }
        }
        if (position == 1) {
            postGuideFreeEvent();
        }
        // case 1 has no break, so selecting page 1 also posts "closeGuideFree", after it may have
        // marked the later-coin pop as shown.
        switch (position) {
            case 0:
                break;
            case 1:
                if (purchaseCount > 0) {
                    CoinManager.getInstance().setHasShowUnfollowLaterCoinPop(true);
                }
            case 2:
                EventBus.getDefault().post("closeGuideFree");
                break;

        }
        if (position == 2) {
            if (redDot != null) {
                redDot.setVisibility(View.GONE);
            }
            EventBus.getDefault().post("ifNeedChange");
            // The first page-2 visit for this instance saves the raised count and rebuilds the tab
            // data from the same titles and icons.
            if (getCoinTabPop) {
                getCoinTabPop = false;
                coinIconClickCount += 1;
                UserLoginPrefs.putValue(this, "SP_COIN_ICON_CLICK_COUNT", coinIconClickCount);
                tabItems.clear();
                for (int i = 0; i < tabTitles.length; i++) {
                    TabItemEntity tabItemEntity = new TabItemEntity(tabTitles[i], tabIconSelectedRes[i], tabIconRes[i]);
                    tabItems.add(tabItemEntity);
                }
                bottomTab.setTabData(tabItems);
            }
        }
    }

    /**
     * A BuySuccessEvent moves both the tab and the pager to page 1 and hides the loading view.
     */
    @Subscribe
    public void buyViewSuccess(final BuySuccessEvent event) {

        bottomTab.setCurrentTab(1);
        currentPosition = 1;
        mainViewPager.setCurrentItem(1);
        mLoadView.setVisibility(View.GONE);
    }

    /**
     * Ignores null info and does nothing while page 2 is showing; otherwise StatsUpdateTask
     * receives this activity and the info through TaskExecutor.ThreadUtils.post.
     */
    @Subscribe
    public void showNumTip(final TikTokUserInfoNew.UserInfo userInfo) {
        if (userInfo == null) return;
        if (mainViewPager.getCurrentItem() == 2) return;
        TaskExecutor.ThreadUtils.post(new StatsUpdateTask(this, userInfo));
    }

    @Override
    public void onFailClick() {
        // Both LoadView callbacks retry the same two requests.
        fetchAppSettings();
        loadCoinNum();
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void receivedBroadcast() {

    }

    @Override
    public void onErrorNetClick() {
        fetchAppSettings();
        loadCoinNum();
    }

    /**
     * Launches a purchase for the offer id with request code 10001 and purchaseFinishedListener; a
     * PurchaseException is logged under the IabHelper tag.
     */
    @Subscribe
    public void storeBuyCoins(final CoinOffer event) {
        try {
            if (purchaseHelper != null) {
                purchaseHelper.dispose();
            }
            purchaseHelper.launchPurchaseFlow(this, event.offer_id, 10001, purchaseFinishedListener);
        } catch (AudioPlayer.PurchaseException e) {
            Log.e("IabHelper", e.getMessage());
        }
    }

    /**
     * Only getParentChangeTo() is read: the tab bar, currentPosition and pager all move to that
     * index.
     */
    @Subscribe
    public void handlePageChange(ChangePageEvent changePageEvent) {
        if (changePageEvent == null) {
            return;
        }

        bottomTab.setCurrentTab(changePageEvent.getParentChangeTo());
        currentPosition = changePageEvent.getParentChangeTo();
        mainViewPager.setCurrentItem(changePageEvent.getParentChangeTo());

    }

    /**
     * Every String posted on the bus reaches this method, logOutEvent and logSuccessEvent; each
     * check below compares against a different literal, so a string matches at most one of them.
     */
    @Subscribe
    public void handleProgress(String progress) {
        if ("to_sub_service".equals(progress)) {
            bottomTab.setCurrentTab(1);
            mainViewPager.setCurrentItem(1);
        }
        if ("isLeftForPay".equals(progress)) {
            isLeftForPay = true;
        }

        if ("checkin".equals(progress)) {
            mainViewPager.setCurrentItem(2);
        }

        // After the home pages are ready, push and invite launches go to page 2; an invite with a
        // non-empty INVITE_MESSAGE also shows that text in a dialog.
        if ("homeInitFinish".equals(progress)) {
            mLoadView.setVisibility(View.GONE);
            if (getIntent().hasExtra("IS_PUSH")) {
                mainViewPager.setCurrentItem(2);
            }
            if (getIntent().hasExtra("IS_INVITE")) {
                mainViewPager.setCurrentItem(2);
                EventBus.getDefault().post("inviteSuccess");
                if (!TextUtils.isEmpty(getIntent().getStringExtra("INVITE_MESSAGE"))) {
                    showMessageDialog(getIntent().getStringExtra("INVITE_MESSAGE"));
                }
            }

        }

        if ("buyCoin".equals(progress) || "buyCoinFail".equals(progress)) {
            bottomTab.setCurrentTab(2);
            currentPosition = 2;
            mainViewPager.setCurrentItem(2);
        }
        // buyViews and feedActions both show the loading view and fetch settings again, each with
        // its own observer class.
        if ("buyViews".equals(progress)) {
            mLoadView.setVisibility(View.VISIBLE);
            RepositoryNewNew.getInstance().getAppSetting(new AppSettingsCoinObserver(this));
        }
        if ("feedActions".equals(progress)) {
            mLoadView.setVisibility(View.VISIBLE);
            RepositoryNewNew.getInstance().getAppSetting(new AppSettingsCoinRefreshObserver(this));
        }
        // Posted again as a ChangePageEvent with parent index 2, which handlePageChange then
        // applies.
        if ("EVENT_PROFILE_LOGIN".equals(progress)) {
            EventBus.getDefault().post(new ChangePageEvent(2, 0, "EVENT_PROFILE_LOGIN"));
        }
    }

    @Subscribe
    public void logOutEvent(String logOutEvent) {
        if ("TikTokLogOut".equals(logOutEvent)) {
            stopInfoTimer();
        }
    }

    /**
     * Calls stopInfoTimer before startInfoTimer, so a timer that is already running is stopped
     * before the new one starts.
     */
    @Subscribe
    public void logSuccessEvent(String logSuccessEvent) {
        if ("startToReqUserInfo".equals(logSuccessEvent)) {
            stopInfoTimer();
            startInfoTimer();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back is ignored while any attached BaseBillingFragment returns true from isLoginRequired();
     * otherwise the default handling runs.
     */
    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseBillingFragment) {
                if (((BaseBillingFragment) fragment).isLoginRequired()) {
                    return;
                }
            }
        }
        super.onBackPressed();

    }

    /**
     * Views are bound before listeners are set, tabTitles is loaded before the tab loops, and
     * EventBus registration comes before initAppSettingsFromIntent so its synchronous posts reach
     * this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558515);
        ButterKnife.bind(this);
        tikTokApp = new TikTokAppNew(this);

        tabTitles = getResources().getStringArray(2130903047);
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mLoadView.setOnErrorNetClickListener(this);
        mLoadView.setOnFailClickListener(this);

        // The cast assumes an Integer is stored; on first run the default 0 is used.
        coinIconClickCount = (int) UserLoginPrefs.getValue(this, "SP_COIN_ICON_CLICK_COUNT", 0);

        if (coinIconClickCount < 3) {
            tabItems.clear();
            for (int i = 0; i < tabTitles.length; i++) {
                TabItemEntity tabItemEntity = new TabItemEntity(tabTitles[i], tabIconSelectedRes[i], tabIconRes[i]);
                tabItems.add(tabItemEntity);
            }
        } else {
            tabItems.clear();
            for (int i = 0; i < tabTitles.length; i++) {
                TabItemEntity tabItemEntity = new TabItemEntity(tabTitles[i], tabIconSelectedRes[i], tabIconRes[i]);
                tabItems.add(tabItemEntity);
            }
        }


        mainViewPager.addOnPageChangeListener(this);
        bottomTab.setOnTabSelectListener(this);
        bottomTab.setTabData(tabItems);
        initAppSettingsFromIntent();
        loadCoinNum();
        MobclickAgent.onEvent(this, "locale", LanguageUtils.getLanguageTag(this));
        TFApplication.appStartTime = new Date().getTime();

        // The flag is cleared before the JSON is built, so NEW_USER is tracked at most once per
        // stored preferences, even if building the JSON fails.
        if ((Boolean) UserLoginPrefs.getValue(this, "SP_IS_FIRST_IN", true)){
            UserLoginPrefs.putValue(this, "SP_IS_FIRST_IN", false);
            try {
                JSONObject props = new JSONObject();
                props.put("country_zip_code", LanguageUtils.getCountryCode(getResources()));
                props.put("page_url_parameter", "title=home");
                props.put("page_url", "home");
                props.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));

                SensorLogHandler.Companion.getInstance().trackEvent(EventName.NEW_USER, props);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // GuideActivity is opened on top of this one whenever tikTokApp.isLogin() returns false.
        if (tikTokApp != null && !tikTokApp.isLogin()) {
            openActivity(GuideActivity.class);
        }
    }

    /**
     * Unregisters from EventBus so the destroyed activity stops receiving posts, then unregisters
     * the receiver and releases the purchase helper; a release failure is printed and the
     * reference dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (iabBroadcastReceiver != null) {
            unregisterReceiver(iabBroadcastReceiver);
        }

        if (purchaseHelper != null) {
            try {
                purchaseHelper.release();
            } catch (AudioPlayer.PurchaseException e) {
                e.printStackTrace();
                purchaseHelper = null;
            }
        }
    }

    /**
     * Runs on swipes and on every setCurrentItem call that changes the page, including those made
     * by onTabSelect and by the event handlers.
     */
    @Override
    public void onPageSelected(int position) {
        EventBus.getDefault().post(new PageChangeEvent(position));
        currentPosition = position;
        if (bottomTab != null) {
            bottomTab.setCurrentTab(position);
            currentPosition = position;
            if (position == 2) {
                setStatusBarStyle(false, "#230F0F");
            } else {
                setStatusBarStyle(true, "#FFFFFF");

            }
        }
        if (position == 1) {
            postGuideFreeEvent();
        }
        // Page 0 sends a click-tracking record with element BUTTON, name Earn_Coins and action
        // SHOW.
        if (position == 0) {
            try {
                JSONObject trackEventProps = new JSONObject();
                trackEventProps.put(LogKeys.INSTANCE.getClickElementKey(),"BUTTON");
                trackEventProps.put(LogKeys.INSTANCE.getClickNameKey(),"Earn_Coins");
                trackEventProps.put(LogKeys.INSTANCE.getClickActionKey(),"SHOW");
                trackEventProps.put("country_zip_code",LanguageUtils.getCountryCode(getResources()));
                trackEventProps.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
                trackEventProps.put("page_url", "earn_coins");
                trackEventProps.put("page_url_parameter","title=earn_coins");

                SensorLogHandler.Companion.getInstance().trackClick(trackEventProps);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Leaving for page 1 or 2 posts "closeGuideFree"; page 1 also posted "guideFree" just
        // above.
        if (position == 1 || position == 2) {
            EventBus.getDefault().post("closeGuideFree");
        }

        if (position == 2) {
            EventBus.getDefault().post("ifNeedChange");
            if (redDot != null) {
                redDot.setVisibility(View.GONE);
            }

            if (getCoinTabPop) {
                getCoinTabPop = false;
                coinIconClickCount += 1;
                UserLoginPrefs.putValue(this, "SP_COIN_ICON_CLICK_COUNT", coinIconClickCount);
                tabItems.clear();
                for (int i = 0; i < tabTitles.length; i++) {
                    TabItemEntity tabItemEntity = new TabItemEntity(tabTitles[i], tabIconSelectedRes[i], tabIconRes[i]);
                    tabItems.add(tabItemEntity);
                }
                bottomTab.setTabData(tabItems);
            }

        }
        // The page's show events go once per selection, not on every scroll frame.
        String pageName = "";
        // Page 2 also posts StoreTabSelected and logs a StoreFragment event before the shared
        // event; an index outside 0 to 2 returns without logging.
        switch (position) {
            case 0:
                pageName = "ViewFragment";
                break;
            case 1:
                pageName = "PostFragment";
                break;
            case 2:
                EventBus.getDefault().post("StoreTabSelected");
                MobclickAgent.onEvent(MainActivity.this, "StoreFragment");
                pageName = "leaderboard_banner_show";
                break;
            default:
                return;
        }
        MobclickAgent.onEvent(MainActivity.this, pageName);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves pages straight from mFragments, so the count stays 0 until initFragments fills the
     * list; titles come from tabTitles at the same index.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }


    /**
     * Each resume schedules the shortcut check 10 seconds later (10 * 1000 ms) and a background
     * check-in; checkInRetryCount limits the latter to three requests.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A return after the "isLeftForPay" event asks the view model for fresh settings, once per
        // event.
        if (isLeftForPay) {
            isLeftForPay = false;
            if (appSettingViewModel != null) {
                appSettingViewModel.refreshAppSetting();
            }
        }

        TaskExecutor.ThreadUtils.postDelayed(() -> checkShortcutCreated(), 10 * 1000);
        TaskExecutor.ThreadUtils.postBackground(() -> checkInProgress());
        boolean reCreate = getIntent().hasExtra("reCreate");
        // The jump to page 1 needs loaded settings with ifDevelopedCountry set, no pending task check,
        // no earlier jump, and no "reCreate" extra. It is posted so it runs after the current
        // resume work.
        if (AppSettingsStore.AppConfig.getInstance().getSettings() != null && (AppSettingsStore.AppConfig.getInstance().getSettings().ifDevelopedCountry) && AppSettingsStore.AppConfig.getInstance().getPendingTaskCheck() == 0 && switchPostTab && !reCreate) {
            TaskExecutor.ThreadUtils.post(() -> {
                mainViewPager.setCurrentItem(1);
                switchPostTab = false;
            });
        }

    }

    /**
     * Only calls super; nothing else is saved here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }


}
