/*
 * Runs the buy screen for TikTok followers, hearts and subscriptions. App settings arrive from an
 * activity-scoped view model or from AppSettingsStore and build the tab pages. A tapped offer
 * arrives as an EventBus ItemClickEvent, passes login and private-account checks, and then opens a
 * popup for that offer type. Each popup either starts in-app billing after filling shared fields
 * such as paymentRequest and offerId, or spends coins through PostViewModel; the purchase result
 * later adds the receipt JSON and signature to that same paymentRequest and sends it to the
 * repository. String and object events posted on EventBus drive refreshes, the guide, error tips
 * and analytics, so the fragment stays registered from its first onStart until onDestroy.
 */
package com.lanravio.service.main.post;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravio.common.TFCommonApplication;
import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.util.LanguageUtils;
import com.lanravio.common.util.ScreenUtils;
import com.lanravio.common.util.ToastUtils;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.LaunchActivity;
import com.lanravio.service.ui.fragment.BaseBillingFragment;
import com.lanravio.service.data.OrderItem;
import com.lanravio.service.data.RepositoryNewNew;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.data.bean.reponse.SubscribeOffer;
import com.lanravio.service.data.bean.reponse.User;
import com.lanravio.service.data.bean.reponse.ViewLikeOffer;
import com.lanravio.service.data.bean.reponse.ViewOffer;
import com.lanravio.service.data.bean.request.BuyViewRequest;
import com.lanravio.service.data.bean.request.PaymentRequest;
import com.lanravio.service.data.viewmodel.AppSettingViewModel;
import com.lanravio.service.entity.ChangeCoinEvent;
import com.lanravio.service.entity.ChangePageEvent;
import com.lanravio.service.entity.GeneralEvent;
import com.lanravio.service.entity.HtmlEvent;
import com.lanravio.service.entity.ItemClickEvent;
import com.lanravio.service.entity.TabItemEntity;
import com.lanravio.service.main.MainActivity;
import com.lanravio.service.main.adapter.MediaAdapter;
import com.lanravio.service.main.post.viewmodel.PostViewModel;
import com.lanravio.service.notify.NotifyItem;
import com.lanravio.service.notify.NotifyScheduler;
import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.tiktok.TikTokAppNew;
import com.lanravio.service.tiktok.TikTokSessionNew;
import com.lanravio.service.tiktok.TikTokUserInfoNew;
import com.lanravio.service.util.FacebookAdManager;
import com.lanravio.service.util.PrizeTextFormatter;
import com.lanravio.service.util.TaskExecutor;
import com.lanravio.service.util.UrlBrowserLauncher;
import com.lanravio.service.analytics.EventName;
import com.lanravio.service.analytics.LogKeys;
import com.lanravio.service.analytics.SensorLogHandler;
import com.lanravio.service.widget.NumberAnimTextView;
import com.lanravio.service.widget.ViewPagerScroll;
import com.lanravio.service.widget.checkbox.SmoothCheckBox;
import com.lanravio.service.widget.tftab.SlidingTabLayout;
import com.lanravio.service.widget.tftab.entity.CustomTabEntity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Leans on members it does not declare: tikTokApp, startBilling, dimWindow, restoreWindow,
 * isEmailBound and getCommonAdArea come from the superclass chain. onPurchaseResult is overridden
 * here so a billing result is forwarded to the repository with the pending paymentRequest.
 */
public class PostFragment extends BaseBillingFragment {

    /**
     * Obtained with getActivity() as scope, so its LiveData carries the same AppSettings the
     * hosting activity holds. needGuide reads its current value directly instead of waiting for an
     * update.
     */
    AppSettingViewModel appSettingViewModel;

    @BindView(2131362622)
    ImageView userIcon;
    @BindView(2131362621)
    TextView userName;
    @BindView(2131362620)
    RelativeLayout userInfoLayout;
    @BindView(2131362035)
    ViewPager fakeVp;
    @BindView(2131362488)
    SlidingTabLayout tabLayout;
    @BindView(2131361954)
    LinearLayout chooseLanguage;
    @BindView(2131362533)
    LinearLayout topLayout;
    @BindView(2131362296)
    ImageView ivNavGold;
    @BindView(2131362220)
    LinearLayout llCoinWrapper;
    @BindView(2131362564)
    NumberAnimTextView coinNum;
    @BindView(2131362386)
    LinearLayout rootLayout;
    @BindView(2131362030)
    EditText etUserName;
    @BindView(2131361959)
    ConstraintLayout clTitle;
    @BindView(2131362585)
    TextView tvNickName;
    @BindView(2131362571)
    TextView tvFollower;
    @BindView(2131362579)
    TextView tvLike;
    @BindView(2131362608)
    TextView tvVideos;
    @BindView(2131362228)
    LinearLayout llLoginTip;
    @BindView(2131362227)
    ConstraintLayout llLoginInfo;
    @BindView(2131362110)
    FrameLayout help;

    @BindView(2131362285)
    ViewPagerScroll viewPagerScroll;

    /**
     * Stays true until the first non-null AppSettings reaches the LiveData observer in
     * onCreateView. The observer then clears it, so later settings updates do not rebuild the
     * views through that path.
     */
    private boolean firstIn = true;

    private OkHttpClient httpClient = new OkHttpClient();
    /**
     * When true, needGuide returns before posting "toGuide" or showing the guide popup.
     */
    public boolean guideShown = false;

    /**
     * Offer id of the purchase being started, written just before startBilling alongside
     * currentOfferId.
     */
    String offerId = "";
    /**
     * Set by buyOrderItem to "Followers", "Hearts" or "Subscribe" according to the item's buyType.
     */
    private String buyCategoryName = "";
    /**
     * onResume asks the repository for an ad callback with "120" when this equals "downWallet".
     */
    private String walletState = "";

    /**
     * Passed as the last argument of every BuyViewRequest built in this class.
     */
    String pageTag = "";

    private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    /**
     * Icon resources for unselected and selected tabs, kept in parallel and indexed by the tab's
     * visible position. Both hold three entries, so there can be at most three tabs.
     */
    private int[] tabIcons = {2131689525, 2131689527, 2131689559};
    private int[] tabIconsSelected = {2131689526, 2131689528, 2131689560};
    BottomSheetDialog bottomSheet = null;

    String tiktokUniqueId = "";

    MediaAdapter videoAdapter;

    CountDownTimer mediaLoadTimer;
    CountDownTimer likeLoadTimer;

    ItemClickEvent clickEvent;

    /**
     * Filled in lockstep by initBuyTabs, one entry per offer type that has offers. fakeVp takes
     * its offscreen limit from the size of secondaryFragments and prdViewPager from the size of
     * primaryFragments.
     */
    ArrayList<Fragment> primaryFragments = new ArrayList<>();
    ArrayList<Fragment> secondaryFragments = new ArrayList<>();

    private List<String> tabNames = new ArrayList<>();

    /**
     * Each dialog is created lazily on first use and reused afterwards; its content view is
     * replaced on every show.
     */
    Dialog secretDialog = null;
    Dialog rewardDialog = null;

    PopupWindow walletPopup = null;
    PopupWindow notEnoughCoinPopup;
    PopupWindow chooseLanguagePopup;

    /**
     * Each offer popup is rebuilt on every show and stored here, so back buttons, buy buttons and
     * closePopups can dismiss the one that is currently open.
     */
    private PopupWindow followersPopup;
    /**
     * Taken by showBuyViewOffer from the first settings tag, or "TikTok_Popular" when there are no
     * tags. The coin follower purchase in showViewOfferPopup reuses it.
     */
    String popularTag;
    /**
     * Billing state set right before a purchase starts: the pay type ("iap" or the offer's type),
     * the offer id, and the category "Followers", "Hearts" or "Subscribe".
     */
    String offerPayType;
    String currentOfferId;
    String offerCategory;
    private PopupWindow followCoinPopup;
    private PopupWindow likePopup;
    private PopupWindow subscribePopup;
    /**
     * Built before startBilling. onPurchaseResult or onActivityResult later adds the receipt JSON
     * and signature to it and sends it to the repository.
     */
    PaymentRequest paymentRequest;
    /**
     * Reset to 0 when a purchase result carrying a receipt arrives.
     */
    int pendingRequestCode = 0;

    /**
     * Built from the application context. The purchase paths read session.getUserInfo().getUser()
     * without checks, so they expect a logged-in session whose user info is present.
     */
    TikTokSessionNew session;
    /**
     * Assigned from appSettings.tags in initViews; showBuyViewOffer reads its first entry.
     */
    private List<String> tags;

    private String[] tabTitles;

    private boolean isNewUser;

    @BindView(2131362346)
    ViewPager2 prdViewPager;
    FeedTask.Media selectedMedia;
    /**
     * Videos cached under "SP_USER_VIDEOS", loaded each time the like popup opens; videoAdapter
     * shows them and reports which one the user picked.
     */
    List<FeedTask.Media> userMedias;
    /**
     * Activity-scoped and assigned in initViews, so the coin purchase paths need initViews to have
     * run before a buy button is tapped.
     */
    PostViewModel postViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife has to bind before any @BindView field is touched; the coin wrapper listener
        // below depends on it.
        View view = inflater.inflate(2131558517, container, false);

        ButterKnife.bind(this, view);
        // Uses the application context rather than the activity, so the session object does not
        // hold on to this screen.
        session = new TikTokSessionNew(AppContextHolder.INSTANCE.getAppContext());
        // The title array's length must not exceed the three entries in tabIcons and
        // tabIconsSelected, or the loop below throws ArrayIndexOutOfBoundsException.
        tabTitles = getResources().getStringArray(2130903041);

        appSettingViewModel = ViewModelProviders.of(getActivity()).get(AppSettingViewModel.class);
        // Observes with the fragment as lifecycle owner. Every emission while firstIn is true
        // scrolls viewPagerScroll back to the top, but only a non-null value also builds the views
        // and ends the first-in phase. A null first value therefore scrolls without initialising
        // and leaves firstIn true.
        appSettingViewModel.getAppSettings().observe(this, appSettings -> {
            Log.e("scroll_touch", "params");
            if (firstIn) {
                Log.e("scroll_touch", "isFirstIn");
                viewPagerScroll.smoothScrollTo(0, 0);
                viewPagerScroll.scrollTo(0, 0);
            }

            if (appSettings != null && firstIn) {
                firstIn = false;
                initViews(appSettings);
            }
        });

        // Provisional tab entries built from all titles; initBuyTabs later replaces them with only
        // the offer types that have offers.
        tabItems.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            tabItems.add(new TabItemEntity(tabTitles[i], tabIconsSelected[i], tabIcons[i]));
        }

        llCoinWrapper.setOnClickListener(new CoinBuyClickListener(PostFragment.this));

        return view;
    }

    /**
     * Animates the coin counter over 1500 ms from the value currently shown to the new balance.
     * The shown text may carry thousands separators, so commas are stripped before parsing:
     * "1,250" becomes 1250. An empty counter starts from 0, and an event without settings animates
     * to 0. When settings are present, the buy tabs are also rebuilt from them. Events other than
     * "coinChanged" are ignored.
     */
    @Subscribe
    public void coinChanged(ChangeCoinEvent change) {
        if (change != null) {
            if ("coinChanged".equals(change.getEvent())) {
                coinNum.setDuration(1500L);
                int curCoin = TextUtils.isEmpty(coinNum.getText().toString()) ? 0 : Integer.valueOf(coinNum.getText().toString().replaceAll(",", ""));
                int afterCoin = 0;
                if (change.getAppSettings() != null) {
                    afterCoin = change.getAppSettings().user.coins;
                    initBuyTabs(change.getAppSettings());
                }
                coinNum.startAnim(curCoin, afterCoin);
            }
        }
    }

    /**
     * Rebuilds both pagers from scratch. The four lists are cleared first, then each offer type
     * with at least one offer adds its title, a primary fragment and a secondary fragment, in the
     * fixed order views, view-likes, subscriptions. Icons follow the visible position, not the
     * type: with only view and subscribe offers, the subscribe tab gets the second icon pair. With
     * no offers at all, every list stays empty.
     */
    private void initBuyTabs(AppSettings appSettings) {
        Log.e("initBuyView", "initBuyView");
        tabItems.clear();
        tabNames.clear();
        primaryFragments.clear();
        secondaryFragments.clear();
        if (appSettings.view_offers != null && appSettings.view_offers.size() > 0) {
            tabNames.add(tabTitles[0]);
            primaryFragments.add(OfferListFragment.Companion.newInstance());
            secondaryFragments.add(PlaceholderFragment.Companion.newInstance());
        }
        if (appSettings.view_like_offers != null && appSettings.view_like_offers.size() > 0) {
            tabNames.add(tabTitles[1]);
            primaryFragments.add(ViewLikeFragment.Companion.newInstance());
            secondaryFragments.add(SecondPlaceholderFragment.Companion.newInstance());
        }
        if (appSettings.subscribe_offers != null && appSettings.subscribe_offers.size() > 0) {
            tabNames.add(tabTitles[2]);
            primaryFragments.add(SubscribeFragment.Companion.newInstance());
            secondaryFragments.add(ThirdPlaceholderFragment.Companion.newInstance());
        }
        for (int i = 0; i < tabNames.size(); i++) {
            tabItems.add(new TabItemEntity(tabNames.get(i), tabIconsSelected[i], tabIcons[i]));
        }

        // For a single tab this passes 0, which ViewPager raises to its minimum of 1.
        fakeVp.setOffscreenPageLimit(secondaryFragments.size() - 1);
        fakeVp.setAdapter(new PostPagerAdapter(this, getChildFragmentManager()));
        fakeVp.addOnPageChangeListener(new PrdPageChangeListener(this));
        tabLayout.setViewPager(fakeVp, tabNames.toArray(new String[tabNames.size()]));

        // ViewPager2 rejects 0 with IllegalArgumentException, so the limit is clamped to at least
        // 1. For example, one tab gives max(1, 0) = 1 and three tabs give 2.
        prdViewPager.setOffscreenPageLimit(Math.max(1, primaryFragments.size() - 1));
        prdViewPager.setAdapter(new PostFragmentStateAdapter(this, this));

        prdViewPager.registerOnPageChangeCallback(new PagerPageChangeCallback(this));

        tabLayout.setOnTabSelectListener(new TabSwitchListener(this));

        topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PostLayoutListener(this));
    }

    public void showBuyViewOffer(ViewOffer offer) {
        // tags must already be assigned by initViews.
        if (tags.isEmpty()) {
            popularTag = "TikTok_Popular";
        } else {
            popularTag = tags.get(0);
        }
        final FeedTask.Media media = new FeedTask.Media();
        media.setId("https://www.tiktok.com/@" + session.getUserInfo().getUser().getUniqueId());
        media.setPicture(session.getUserInfo().getUser().getAvatarMedium());
        media.setUser_id(session.getUserInfo().getUser().getId());
        media.setUser_name(session.getUserInfo().getUser().getUniqueId());
        media.setFollowerCount("" + session.getUserInfo().getStats().getFollowerCount());
        if ("iap".equals(offer.type)) {
            MobclickAgent.onEvent(getActivity(), "buyViewCount", offer.effect + "");
            MobclickAgent.onEvent(getActivity(), "buyViewTag", popularTag);
            media.setLikeCount("0");
            showViewOfferPopup(offer, media);

        } else if ("coin".equals(offer.type)) {
            if (TextUtils.isEmpty(offer.offer_id)) {
                // 后台免费领取
                MobclickAgent.onEvent(getActivity(), "buyViewCount", "free");
                MobclickAgent.onEvent(getActivity(), "buyViewTag", popularTag);
                media.setLikeCount("0");
                showRewardDialog(media);
            } else {
                MobclickAgent.onEvent(getActivity(), "buyViewCount", offer.effect + "");
                MobclickAgent.onEvent(getActivity(), "buyViewTag", popularTag);
                media.setLikeCount("0");
                showViewOfferPopup(offer, media);
            }
        }


    }

    /**
     * Reuses one Dialog but inflates fresh content on every call. It shows either the configured
     * custom banner or a Facebook native ad, and it cannot be cancelled with back or an outside
     * tap, so only its own buttons close it.
     */
    private void showRewardDialog(FeedTask.Media media) {
        if (rewardDialog == null) {

            rewardDialog = new Dialog(getContext());
        }
        Window window = rewardDialog.getWindow();
        // A transparent decor and full-width attributes let the inflated layout draw its own card
        // across the screen width.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        View inflate = LayoutInflater.from(getContext()).inflate(2131558447, null, false);

        TextView tvContent = inflate.findViewById(R.id.content);
        // Joins localized fragments with the fixed figures 0, 15 and 5. Html.fromHtml renders the
        // font tag, so the segment holding 15 shows in #155DFF.
        tvContent.setText(Html.fromHtml(getString(2131820957) + " 0 " + getString(2131820958) + " " + "<font color='#155DFF'>15 " + getString(2131820961) + " </font> " + getString(2131820963) + " 5 " + getString(2131820965)));

        inflate.findViewById(2131361969).setOnClickListener(new DismissClickListener(this));
        inflate.findViewById(2131362344).setOnClickListener(new FreeViewClickListener(this, media));
        SimpleDraweeView banner = inflate.findViewById(2131362641);
        NativeAdLayout fbLayout = inflate.findViewById(2131362289);
        // A configured custom banner takes priority. Otherwise the banner view is hidden and the
        // native ad container is shown, even when no ad is loaded.
        if (AppSettingsStore.getInstance().getBanner() != null && AppSettingsStore.getInstance().getBanner().getCustomBanner()) {
            banner.setVisibility(View.VISIBLE);
            inflate.getViewTreeObserver().addOnGlobalLayoutListener(new ImageLayoutListener(this, banner, inflate));


            banner.setImageURI(AppSettingsStore.getInstance().getBanner().getCoverUrl());
            banner.setOnClickListener(new OpenClickUrlListener(this));
        } else {
            banner.setVisibility(View.GONE);
            fbLayout.setVisibility(View.VISIBLE);
            NativeAd nativeAd = FacebookAdManager.Companion.getInstance().getNativeAd();
            if (nativeAd == null) {
                nativeAd = FacebookAdManager.Companion.getInstance().getNativeAd();
            }
            if (nativeAd != null) {
                // The same NativeAd object from FacebookAdManager can be shown again in newly
                // inflated dialog content, so it is detached from any earlier view before being
                // registered with this one.
                nativeAd.unregisterView();
                fbLayout.setVisibility(View.VISIBLE);
                LayoutInflater inflater1 = LayoutInflater.from(getContext());
                View adView = inflater1.inflate(2131558469, fbLayout, false);
                fbLayout.addView(adView);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = adView.findViewById(2131361867);
                // 必须先删除全部,否则会重复添加
                adChoicesContainer.removeAllViews();
                AdOptionsView adOptionsView = new AdOptionsView(getContext(), nativeAd, fbLayout);
                adChoicesContainer.addView(adOptionsView, 0);

                MediaView nativeAdIcon = adView.findViewById(2131362290);
                TextView nativeAdTitle = adView.findViewById(2131362294);
                MediaView nativeAdMedia = adView.findViewById(2131362291);
                TextView nativeAdSocialContext = adView.findViewById(2131362292);
                TextView nativeAdBody = adView.findViewById(2131362287);
                TextView sponsoredLabel = adView.findViewById(2131362293);
                Button nativeAdCallToAction = adView.findViewById(2131362288);

                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.GONE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // The media height keeps a 1.91:1 ratio against the screen width minus 40 dp. For
                // example, a 1080 px screen at 3x density gives 1080 - 120 = 960, and 960 / 1.91
                // truncates to 502 px.
                int width = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dp2px(40.0F);
                ViewGroup.LayoutParams mediaLayoutParams = nativeAdMedia.getLayoutParams();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mediaLayoutParams.width, (int) (width / 1.91f));
                nativeAdMedia.setLayoutParams(params);

                // Create a list of clickable views
                ArrayList<View> clickableViews = new ArrayList<>();
                // Picks the ad's tappable parts from a setting: "b" is the button only, "bt" adds
                // the title, "bti" adds the icon, and "all" adds every text and media view. Any
                // other value leaves the list empty.
                switch (getCommonAdArea()) {
                    case "b":
                        clickableViews.add(nativeAdCallToAction);
                        break;
                    case "bt":
                        clickableViews.add(nativeAdCallToAction);
                        clickableViews.add(nativeAdTitle);
                        break;
                    case "bti":
                        clickableViews.add(nativeAdCallToAction);
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdIcon);
                        break;
                    case "all":
                        clickableViews.add(nativeAdCallToAction);
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdIcon);
                        clickableViews.add(nativeAdMedia);
                        clickableViews.add(nativeAdBody);
                        clickableViews.add(sponsoredLabel);
                        clickableViews.add(nativeAdSocialContext);
                        break;
                }


                // Register the clickable views to listen for clicks.
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            }
        }

        // The dialog is set up completely before it is shown, so a reused instance shows the new
        // content and the current dismiss listener.
        rewardDialog.setOnDismissListener(new EmptyDismissListener(this));
        rewardDialog.setCancelable(false);
        rewardDialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (rewardDialog != null) {
            rewardDialog.show();
        }
    }

    // subscribe
    private void showSubscribePopup(SubscribeOffer offer) {
        // Uses the same shared popup layout as the other offer popups but shows only the
        // subscription section. The coin section stays hidden, and the buy button starts an
        // "OFFER_TYPE_SUB" purchase through billing.
        View v = LayoutInflater.from(getContext()).inflate(2131558595, null, false);
        v.findViewById(2131362108).setVisibility(View.GONE);
        v.findViewById(2131362072).setVisibility(View.GONE);
        v.findViewById(2131362478).setVisibility(View.VISIBLE);

        TextView num = v.findViewById(2131362476);
        TextView day = v.findViewById(2131362477);
        num.setText(String.valueOf(offer.coinCount));
        day.setText(String.valueOf(offer.followCount));

        ConstraintLayout cl_iap = v.findViewById(2131362184);
        ConstraintLayout cl_coin = v.findViewById(2131362186);
        TextView view_tip = v.findViewById(2131362183);
        TextView subscribe_tip = v.findViewById(2131362185);

        cl_iap.setVisibility(View.VISIBLE);
        cl_coin.setVisibility(View.GONE);
        view_tip.setVisibility(View.VISIBLE);
        // The template's c1 is replaced by offer.iap, c2 by followCount and c3 by coinCount.
        String view_tips = getString(2131820848);
        view_tip.setText(view_tips
                .replace("c1", String.valueOf(offer.iap))
                .replace("c2", String.valueOf(offer.followCount))
                .replace("c3", String.valueOf(offer.coinCount)));
        subscribe_tip.setVisibility(View.GONE);

        v.findViewById(2131362160).setVisibility(View.GONE);
        v.findViewById(2131361942).setVisibility(View.VISIBLE);
        TextView tv_unit_cost = v.findViewById(2131362323);
        // With an original price, both the unit cost and c1 use it. Without one, the unit cost
        // shows offer.iap and the tip keeps only the part after the first "." or "。": "Pay c1. Get
        // c2" becomes " Get c2", leading space included. If the split does not give exactly two
        // parts, the text set above stays.
        if (!TextUtils.isEmpty(offer.originalPrice)) {
            tv_unit_cost.setText(getString(2131820847) + " " + offer.originalPrice);
            view_tips = getString(2131820848);
            view_tips = view_tips.replace("c1", String.valueOf(offer.originalPrice));
            view_tip.setText(view_tips
                    .replace("c2", String.valueOf(offer.followCount))
                    .replace("c3", String.valueOf(offer.coinCount)));
        } else {

            tv_unit_cost.setText(getString(2131820847) + " " + offer.iap);
            view_tips = getString(2131820848);
            if (view_tips.contains(".")) {
                String[] split = view_tips.split("\\.");
                if (split != null && split.length == 2) {
                    view_tips = split[1];
                    view_tip.setText(view_tips
                            .replace("c2", String.valueOf(offer.followCount))
                            .replace("c3", String.valueOf(offer.coinCount)));
                }
            } else if (view_tips.contains("。")) {
                String[] split = view_tips.split("\\。");
                if (split != null && split.length == 2) {
                    view_tips = split[1];
                    view_tip.setText(view_tips
                            .replace("c2", String.valueOf(offer.followCount))
                            .replace("c3", String.valueOf(offer.coinCount)));
                }
            }
        }


        // The box is drawn checked, and every click checks it again, so it can never be unchecked.
        SmoothCheckBox checkBox = v.findViewById(2131362089);
        checkBox.setChecked(true, true);
        checkBox.setOnClickListener(v1 -> {
            checkBox.setChecked(true, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });

        v.findViewById(com.luck.picture.lib.R.id.back).setOnClickListener(v1 -> {
            subscribePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });

        // Fills the shared billing state before calling startBilling, because the result handlers
        // read paymentRequest once the purchase completes. The service name "tiktok_app" and the
        // tag "TikTok_Popular" are fixed here, and the environment value is read through
        // DeviceUtils.getMetaData under "PAY_ENV".
        v.findViewById(2131362322).setOnClickListener(v12 -> {

            final FeedTask.Media media = new FeedTask.Media();
            media.setId("https://www.tiktok.com/@" + session.getUserInfo().getUser().getUniqueId());
            media.setPicture(session.getUserInfo().getUser().getAvatarMedium());
            media.setUser_id(session.getUserInfo().getUser().getId());
            media.setUser_name(session.getUserInfo().getUser().getUniqueId());
            media.setFollowerCount("" + session.getUserInfo().getStats().getFollowerCount());

            offerPayType = "iap";
            offerId = offer.offer_id;
            currentOfferId = offer.offer_id;
            offerCategory = "Subscribe";
            BuyViewRequest buyViewRequest = new BuyViewRequest(
                    offer.offer_id,
                    "tiktok_app",
                    "TikTok_Popular",
                    media, pageTag
            );
            paymentRequest = new PaymentRequest(
                    DeviceUtils.getMetaData(getContext(), "PAY_ENV"),
                    offer.offer_id,
                    buyViewRequest);
            startBilling(offer.offer_id, "OFFER_TYPE_SUB");

            SensorsDataAutoTrackHelper.trackViewOnClick(v12);
        });

        // Full screen width, with the height saved under "SP_CONTENT_H" (0 if none was saved).
        // Focusable with a background drawable, so taps outside the popup dismiss it.
        subscribePopup = new PopupWindow(v,
                ScreenUtils.getScreenSize(getContext())[0],
                (int) UserLoginPrefs.getValue(getContext(), "SP_CONTENT_H", 0),
                true);
        subscribePopup.setOutsideTouchable(true);
        subscribePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        subscribePopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        subscribePopup.setBackgroundDrawable(new BitmapDrawable());
        if (!subscribePopup.isShowing()) {
            subscribePopup.showAtLocation(clTitle, Gravity.CENTER, 0, 0);

        }

    }

    /**
     * Hearts are bought for one of the user's own videos, so the popup holds a horizontal list of
     * cached videos to pick from. IAP offers then go through billing; coin offers go through
     * PostViewModel. With the TikTok client present, each path first asks for the chosen video's
     * current like count.
     */
    private void showLikePopup(ViewLikeOffer offer) {

        View v = LayoutInflater.from(getContext()).inflate(2131558595, null, false);
        v.findViewById(2131362108).setVisibility(View.VISIBLE);
        v.findViewById(2131362072).setVisibility(View.GONE);
        v.findViewById(2131362478).setVisibility(View.GONE);

        RecyclerView mediaList = v.findViewById(2131362395);
        videoAdapter = new MediaAdapter();
        userMedias = UserLoginPrefs.getList(getContext(), "SP_USER_VIDEOS", FeedTask.Media.class);

        videoAdapter.addMedia(userMedias);
        mediaList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mediaList.setHasFixedSize(true);
        mediaList.setAdapter(videoAdapter);
        ConstraintLayout cl_iap = v.findViewById(2131362184);
        ConstraintLayout cl_coin = v.findViewById(2131362186);

        TextView hearts = v.findViewById(2131362109);

        hearts.setText("+" + String.valueOf(offer.like));

        TextView view_tip = v.findViewById(2131362183);
        TextView subscribe_tip = v.findViewById(2131362185);

        ProgressBar likeLoadProgress = v.findViewById(2131362350);
        LinearLayout loadVideos = v.findViewById(2131362371);
        // Nothing changes when cached videos exist. Otherwise the list is hidden, and a progress
        // bar is shown while the TikTok client is already fetching videos, watched by
        // UserVideoPollTimer. If no fetch is running, a load-videos button is shown instead; the
        // button's listener is attached in both cases.
        if (userMedias != null && userMedias.size() > 0) {
        } else {
            Log.e("tikTokAppNew", "medias");
            if (super.tikTokApp.isGettingVideo) {
                Log.e("tikTokAppNew", "isGettingVideo");
                mediaList.setVisibility(View.GONE);
                loadVideos.setVisibility(View.GONE);
                likeLoadProgress.setVisibility(View.VISIBLE);
                new UserVideoPollTimer(PostFragment.this,
                        8001L, 1000L, mediaList, loadVideos,
                        likeLoadProgress).start();
            } else {
                mediaList.setVisibility(View.GONE);
                loadVideos.setVisibility(View.VISIBLE);
            }
            loadVideos.setOnClickListener(new LoadVideosClickListener(this, mediaList,
                    loadVideos, likeLoadProgress));
        }
        TextView tv_unit_cost = v.findViewById(2131362323);

        LinearLayout layout_buy = v.findViewById(2131361942);


        String view_tips;

        SmoothCheckBox checkBox = v.findViewById(2131362089);
        checkBox.setChecked(true, true);
        checkBox.setOnClickListener(v1 -> {
            checkBox.setChecked(true, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });

        v.findViewById(com.luck.picture.lib.R.id.back).setOnClickListener(v1 -> {
            if (likePopup != null) {
                likePopup.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });

        // IAP offer: the tip uses c1 for the price and c2 for the like count, and its price part
        // is trimmed the same way as in the subscription popup, except that any split with more
        // than one part is accepted.
        if ("iap".equals(offer.type)) {

            layout_buy.setVisibility(View.VISIBLE);
            cl_iap.setVisibility(View.VISIBLE);
            cl_coin.setVisibility(View.GONE);
            view_tip.setVisibility(View.VISIBLE);
            view_tips = getString(2131820844);
            view_tip.setText(view_tips
                    .replace("c1", String.valueOf(offer.iap))
                    .replace("c2", String.valueOf(offer.like)));
            subscribe_tip.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(offer.originalPrice)) {
                tv_unit_cost.setText(getString(2131820847) + " " + offer.originalPrice);
                view_tips = getString(2131820844);
                view_tips = view_tips.replace("c1", String.valueOf(offer.originalPrice));
                view_tip.setText(view_tips
                        .replace("c2", String.valueOf(offer.like)));
            } else {
                tv_unit_cost.setText(getString(2131820847) + " " + offer.iap);
                view_tips = getString(2131820844);
                if (view_tips.contains(".")) {
                    String[] split = view_tips.split("\\.");
                    if (split != null && split.length > 1) {
                        view_tips = split[1];
                        view_tip.setText(view_tips
                                .replace("c2", String.valueOf(offer.like)));
                    }
                } else if (view_tips.contains("。")) {
                    String[] split = view_tips.split("\\。");
                    if (split != null && split.length > 1) {
                        view_tips = split[1];
                        view_tip.setText(view_tips
                                .replace("c2", String.valueOf(offer.like)));
                    }
                }

            }


            v.findViewById(2131362160).setVisibility(View.GONE);

            v.findViewById(2131362322).setOnClickListener(v12 -> {
                // A video must be selected first; otherwise a toast is shown and nothing is
                // bought. The chosen media gets the session's user id before it is sent.
                if (videoAdapter != null && videoAdapter.getSelectedMedia() != null) {
                    offerPayType = offer.type;
                    currentOfferId = offer.offer_id;
                    offerCategory = "Hearts";
                    final FeedTask.Media media = videoAdapter.getSelectedMedia();
                    media.setUser_id(session.getUserInfo().getUser().getId());
                    TaskExecutor.INSTANCE.runOnUiThread(() -> {
                        // Here super.tikTokApp is the fragment's inherited field. If the TikTok
                        // client or the context is gone, billing starts straight away with the
                        // selected media. Otherwise the video's like count is fetched first and
                        // PaymentLikeCallback receives the result.
                        if (super.tikTokApp == null || getContext() == null) {
                            BuyViewRequest buyViewRequest = new BuyViewRequest(
                                    offer.offer_id,
                                    "tiktok_like",
                                    "TikTok_Popular",
                                    media, pageTag
                            );
                            paymentRequest = new PaymentRequest(
                                    DeviceUtils.getMetaData(getContext(), "PAY_ENV"),
                                    offer.offer_id,
                                    buyViewRequest);
                            offerId = offer.offer_id;
                            startBilling(offer.offer_id, "OFFER_TYPE_LIKE");
                        } else {
                            super.tikTokApp.getVideoLikeCount(getContext(), media.getId(), new PaymentLikeCallback(this, media, offer), false, true);
                        }
                    });
                } else {
                    ToastUtils.showLongToast(getString(2131820923));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v12);
            });

        } else {
            // Coin offer: the billing button row is hidden, the unit cost shows the coin price,
            // and c1 and c2 of the tip take the coins and the like count.
            layout_buy.setVisibility(View.GONE);
            cl_iap.setVisibility(View.VISIBLE);
            cl_coin.setVisibility(View.GONE);
            view_tip.setVisibility(View.VISIBLE);
            String num_like_tips = getString(2131820843);
            view_tip.setText(num_like_tips
                    .replace("c1", String.valueOf(offer.coins))
                    .replace("c2", String.valueOf(offer.like)));
            subscribe_tip.setVisibility(View.GONE);

            tv_unit_cost.setText(getString(2131820847) + " " + offer.coins);

            v.findViewById(2131362160).setVisibility(View.VISIBLE);

            // Dismisses the popup before the purchase and fixes popularTag to "TikTok_Popular" for
            // this path.
            v.findViewById(2131362322).setOnClickListener(v12 -> {
                if (videoAdapter != null && videoAdapter.getSelectedMedia() != null) {
                    if (likePopup != null) {
                        likePopup.dismiss();
                    }
                    final FeedTask.Media media = videoAdapter.getSelectedMedia();
                    media.setUser_id(session.getUserInfo().getUser().getId());
                    popularTag = "TikTok_Popular";
                    TaskExecutor.INSTANCE.runOnUiThread(() -> {
                        if (super.tikTokApp == null || getContext() == null) {
                            // Without the TikTok client, the coin purchase goes straight to
                            // buyView2 with the "tiktok_like" service; otherwise the current like
                            // count is fetched first and BuyViewLikeCallback receives it.
                            postViewModel.buyView2(new BuyViewObserver(this, media, offer), offer.offer_id, "tiktok_like", "TikTok_Popular", media, session.getUserInfo().getUser().getId());
                        } else {
                            super.tikTokApp.getVideoLikeCount(getContext(), media.getId(), new BuyViewLikeCallback(this, media, offer), false, true);

                        }
                    });
                } else {
                    ToastUtils.showLongToast(getString(2131820923));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v12);
            });
        }

        // Sized and configured like the other offer popups; LikePopupDismissListener is attached
        // so dismissal of this popup is handled separately.
        likePopup = new PopupWindow(v,
                ScreenUtils.getScreenSize(getContext())[0],
                (int) UserLoginPrefs.getValue(getContext(), "SP_CONTENT_H", 0),
                true);
        likePopup.setOutsideTouchable(true);
        likePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        likePopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        likePopup.setBackgroundDrawable(new BitmapDrawable());
        likePopup.setOnDismissListener(new LikePopupDismissListener(this));
        // Once shown, a hidden list next to a visible load button means there are no cached videos
        // and no fetch running. In that case the popup switches to the progress bar and starts a
        // MediaLoadTimer, kept in likeLoadTimer, without waiting for a tap.
        if (!likePopup.isShowing()) {
            likePopup.showAtLocation(clTitle, Gravity.CENTER, 0, 0);
            if (mediaList.getVisibility() == View.GONE && loadVideos.getVisibility() == View.VISIBLE) {
                mediaList.setVisibility(View.GONE);
                loadVideos.setVisibility(View.GONE);
                likeLoadProgress.setVisibility(View.VISIBLE);
                this.likeLoadTimer = new MediaLoadTimer(this, 12001L, 1000L,
                        mediaList, loadVideos, likeLoadProgress);
                this.likeLoadTimer.start();
            }
        }
    }

    /**
     * Follower popup for the profile item built by showBuyViewOffer. IAP offers start
     * "OFFER_TYPE_VIEWS" billing with a "tiktok_app" request. Coin offers spend coins through
     * buyView2 using the tag chosen in showBuyViewOffer.
     */
    public void showViewOfferPopup(ViewOffer offer, FeedTask.Media media) {
        View v = LayoutInflater.from(getContext()).inflate(2131558595, null, false);
        v.findViewById(2131362072).setVisibility(View.VISIBLE);
        v.findViewById(2131362108).setVisibility(View.GONE);
        v.findViewById(2131362478).setVisibility(View.GONE);

        ConstraintLayout cl_iap = v.findViewById(2131362184);
        ConstraintLayout cl_coin = v.findViewById(2131362186);
        TextView view_tip = v.findViewById(2131362183);
        TextView subscribe_tip = v.findViewById(2131362185);
        TextView followers = v.findViewById(2131362068);
        followers.setText("+" + String.valueOf(offer.follow));
        String view_tips;
        TextView tv_unit_cost = v.findViewById(2131362323);
        LinearLayout layout_buy = v.findViewById(2131361942);

        SmoothCheckBox checkBox = v.findViewById(2131362089);
        checkBox.setChecked(true, true);
        checkBox.setOnClickListener(v1 -> {
            checkBox.setChecked(true, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });

        v.findViewById(com.luck.picture.lib.R.id.back).setOnClickListener(v1 -> {
            followersPopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });


        // The IAP tip and unit cost follow the same price rules as the like popup, with
        // offer.follow as c2.
        if ("iap".equals(offer.type)) {
            layout_buy.setVisibility(View.VISIBLE);
            cl_iap.setVisibility(View.VISIBLE);
            cl_coin.setVisibility(View.GONE);
            view_tip.setVisibility(View.VISIBLE);
            view_tips = getString(2131820842);
            view_tip.setText(view_tips
                    .replace("c1", String.valueOf(offer.iap))
                    .replace("c2", String.valueOf(offer.follow)));
            subscribe_tip.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(offer.originalPrice)) {
                tv_unit_cost.setText(getString(2131820847) + " " + offer.originalPrice);
                view_tips = getString(2131820842);
                view_tips = view_tips.replace("c1", String.valueOf(offer.originalPrice));
                view_tip.setText(view_tips
                        .replace("c2", String.valueOf(offer.follow)));
            } else {
                tv_unit_cost.setText(getString(2131820847) + " " + offer.iap);
                view_tips = getString(2131820842);
                if (view_tips.contains(".")) {
                    String[] split = view_tips.split("\\.");
                    if (split != null && split.length > 1) {
                        view_tips = split[1];
                        view_tip.setText(view_tips
                                .replace("c2", String.valueOf(offer.follow)));
                    }
                } else if (view_tips.contains("。")) {
                    String[] split = view_tips.split("\\。");
                    if (split != null && split.length > 1) {
                        view_tips = split[1];
                        view_tip.setText(view_tips
                                .replace("c2", String.valueOf(offer.follow)));
                    }
                }

            }

            v.findViewById(2131362160).setVisibility(View.GONE);

            // Sets the request and the billing fields before startBilling, for the same reason as
            // in the subscription popup; the category is recorded as "Followers".
            v.findViewById(2131362322).setOnClickListener(v12 -> {

                BuyViewRequest buyViewRequest = new BuyViewRequest(
                        offer.offer_id,
                        "tiktok_app",
                        "TikTok_Popular",
                        media, pageTag
                );
                paymentRequest = new PaymentRequest(
                        DeviceUtils.getMetaData(getContext(), "PAY_ENV"),
                        offer.offer_id,
                        buyViewRequest);
                offerId = offer.offer_id;
                offerPayType = offer.type;
                currentOfferId = offer.offer_id;
                offerCategory = "Followers";
                startBilling(offer.offer_id, "OFFER_TYPE_VIEWS");
                SensorsDataAutoTrackHelper.trackViewOnClick(v12);
            });

        } else {
            layout_buy.setVisibility(View.GONE);
            cl_iap.setVisibility(View.VISIBLE);
            cl_coin.setVisibility(View.GONE);
            view_tip.setVisibility(View.VISIBLE);
            view_tips = getString(2131820841);
            // In the coin tip, c1 is the coin price, c2 is ten times the follow count and c3 is
            // the follow count itself. For example, follow 100 gives "1000" for c2 and "100" for
            // c3.
            view_tip.setText(view_tips
                    .replace("c1", String.valueOf(offer.coins))
                    .replace("c2", String.valueOf(offer.follow * 10))
                    .replace("c3", String.valueOf(offer.follow)));
            subscribe_tip.setVisibility(View.GONE);

            tv_unit_cost.setText(getString(2131820847) + " " + offer.coins);

            v.findViewById(2131362160).setVisibility(View.VISIBLE);

            v.findViewById(2131362322).setOnClickListener(v12 -> {
                followersPopup.dismiss();

                // Sends popularTag, which showBuyViewOffer set just before opening this popup,
                // together with the session's user id; BuyResultObserver2 receives the outcome.
                postViewModel.buyView2(new BuyResultObserver2(this, media, offer), offer.offer_id,
                        "tiktok_app", popularTag, media, session.getUserInfo().getUser().getId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v12);
            });
        }

        followersPopup = new PopupWindow(v,
                ScreenUtils.getScreenSize(getContext())[0],
                (int) UserLoginPrefs.getValue(getContext(), "SP_CONTENT_H", 0),
                true);
        followersPopup.setOutsideTouchable(true);
        followersPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        followersPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        followersPopup.setBackgroundDrawable(new BitmapDrawable());
        if (!followersPopup.isShowing()) {
            followersPopup.showAtLocation(clTitle, Gravity.CENTER, 0, 0);

        }

    }

    /**
     * Always shows the coin layout, whatever offer.type holds. buyOrderItem uses it for free
     * items. Its button requests free views through loadFreeViews, and the offer's id is not sent.
     */
    public void showCoinViewPopup(ViewOffer offer, FeedTask.Media media) {
        View v = LayoutInflater.from(getContext()).inflate(2131558595, null, false);
        v.findViewById(2131362072).setVisibility(View.VISIBLE);
        v.findViewById(2131362108).setVisibility(View.GONE);
        v.findViewById(2131362478).setVisibility(View.GONE);

        ConstraintLayout cl_iap = v.findViewById(2131362184);
        ConstraintLayout cl_coin = v.findViewById(2131362186);
        TextView view_tip = v.findViewById(2131362183);
        TextView subscribe_tip = v.findViewById(2131362185);
        TextView followers = v.findViewById(2131362068);
        followers.setText("+" + String.valueOf(offer.follow));
        String view_tips;
        TextView tv_unit_cost = v.findViewById(2131362323);
        LinearLayout layout_buy = v.findViewById(2131361942);

        SmoothCheckBox checkBox = v.findViewById(2131362089);
        checkBox.setChecked(true, true);
        checkBox.setOnClickListener(v1 -> {
            checkBox.setChecked(true, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });

        v.findViewById(com.luck.picture.lib.R.id.back).setOnClickListener(v1 -> {
            if (followCoinPopup != null) {
                followCoinPopup.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });

        layout_buy.setVisibility(View.GONE);
        cl_iap.setVisibility(View.VISIBLE);
        cl_coin.setVisibility(View.GONE);
        view_tip.setVisibility(View.VISIBLE);
        view_tips = getString(2131820841);
        view_tip.setText(view_tips
                .replace("c1", String.valueOf(offer.coins))
                .replace("c2", String.valueOf(offer.follow * 10))
                .replace("c3", String.valueOf(offer.follow)));
        subscribe_tip.setVisibility(View.GONE);

        tv_unit_cost.setText(getString(2131820847) + " " + offer.coins);

        v.findViewById(2131362160).setVisibility(View.VISIBLE);

        // Dismisses first, then passes the fixed tag "TikTok_Popular" and the profile media;
        // BuyMediaObserver handles the result.
        v.findViewById(2131362322).setOnClickListener(v12 -> {
            followCoinPopup.dismiss();

            postViewModel.loadFreeViews(new BuyMediaObserver(this, media),
                    "tiktok_app", "TikTok_Popular", media, session.getUserInfo().getUser().getId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v12);
        });

        followCoinPopup = new PopupWindow(v,
                ScreenUtils.getScreenSize(getContext())[0],
                (int) UserLoginPrefs.getValue(getContext(), "SP_CONTENT_H", 0),
                true);
        followCoinPopup.setOutsideTouchable(true);
        followCoinPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        followCoinPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        followCoinPopup.setBackgroundDrawable(new BitmapDrawable());
        if (!followCoinPopup.isShowing()) {
            followCoinPopup.showAtLocation(clTitle, Gravity.CENTER, 0, 0);

        }

    }


    /**
     * Runs on the main thread, which openUrl needs in order to start a browser; it opens the event
     * content when the event is "PayPalRedirect".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paypal(GeneralEvent event) {
        if ("PayPalRedirect".equals(event.getEvent())) {
            UrlBrowserLauncher.openUrl(getContext(), event.getContent());
        }
    }

    /**
     * Subscribes to plain String events, so it also receives the strings meant for needGuide and
     * showNoThisUserTip and ignores them. Login or logout refreshes the screen on the UI thread,
     * and "to_sub_service" moves the main pager to index 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String event) {
        if ("tiktokLoginSuccess".equals(event) || "tiktokLogOut".equals(event)) {
            TaskExecutor.INSTANCE.runOnUiThread(new PostRefreshRunnable(this));
        }
        if ("to_sub_service".equals(event)) {
            prdViewPager.setCurrentItem(2);
        }
    }

    /**
     * Sends the pending paymentRequest, now holding the receipt, to the repository;
     * BuyRetryObserver receives the answer.
     */
    final void callGooglePay() {
        RepositoryNewNew.getInstance().googlePayCallBack(new BuyRetryObserver(PostFragment.this), paymentRequest);
    }

    /**
     * Acts only when the result carries both "originalJson" and "signature" and a paymentRequest
     * is pending. Otherwise only the superclass handling runs.
     */
    @Override
    protected void onPurchaseResult(int requestCode, Intent data) {
        super.onPurchaseResult(requestCode, data);
        if (data != null) {
            if (data.hasExtra("originalJson") && data.hasExtra("signature")) {
                if (paymentRequest != null) {
                    paymentRequest.setData(data.getStringExtra("originalJson"));
                    paymentRequest.setSignature(data.getStringExtra("signature"));  // 提交 PaymentRequest 里面的参数 originalJson 和 signature 给后台，
                    pendingRequestCode = 0;
                    callGooglePay();


                }
            }
        }
    }

    /**
     * Drops a small menu below the help button. Tapping anywhere on the menu closes it, and its
     * two entries open the help center or the feedback mail with the popup passed in so they can
     * close it.
     */
    @OnClick(2131362110)
    public void helpPop() {
        View customView = LayoutInflater.from(getActivity()).inflate(2131558587, null);
        final PopupWindow popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        customView.setOnClickListener(v -> {
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        customView.findViewById(2131362111).setOnClickListener(new HelpCenterClickListener(this, popupWindow));
        customView.findViewById(2131362167).setOnClickListener(new FeedbackEmailClickListener(this, popupWindow));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(help);
    }

    /**
     * onStart runs on every return to the foreground, while unregistering waits for onDestroy; the
     * isRegistered check avoids registering the same subscriber twice, which EventBus rejects.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Refreshes the profile header on every resume and posts "guideFree", which reaches needGuide
     * so the guide check runs each time the screen comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(walletState) && "downWallet".equals(walletState)) {
            RepositoryNewNew.getInstance().customAdCallback(new RefreshSettingObserver(this), "120");
        }
        refreshUserInfo();
        EventBus.getDefault().post("guideFree");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Builds the views from settings already held in AppSettingsStore, which may happen before the
     * LiveData observer does the same. A logged-in user's unique id is stored and a fresh login
     * lookup is started, with UserVideoLoginCallback receiving the result.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (AppSettingsStore.getInstance().getSettings() != null) {
            initViews(AppSettingsStore.getInstance().getSettings());
        }
        if (super.tikTokApp.isLogin()) {
            tiktokUniqueId = session.getUserInfo().getUser().getUniqueId();
            super.tikTokApp.loginNewV2(getActivity().getApplicationContext(), session.getUserInfo().getUser().getUniqueId(), new UserVideoLoginCallback(this), false);
        }
    }

    /**
     * Also an EventBus subscriber, so any AppSettings object posted on the bus rebuilds the tabs
     * and the coin count. Because initBuyTabs clears its lists first, repeated calls replace the
     * tabs instead of adding more. "homeInitFinish" is posted once setup is done.
     */
    @Subscribe
    public void initViews(AppSettings appSettings) {
        if (appSettings == null) {
            return;
        }
        isNewUser = appSettings.user.is_new;
        postViewModel = ViewModelProviders.of(getActivity()).get(PostViewModel.class);

        if (appSettings != null) {
            tags = appSettings.tags;
            initBuyTabs(appSettings);
            coinNum.setText(String.valueOf(appSettings.user.coins));
        }
        EventBus.getDefault().post("homeInitFinish");
    }

    /**
     * Posts ShowSheetRunnable to the UI thread; toLogin calls it when the user is already logged
     * in.
     */
    public void refreshData() {
        TaskExecutor.INSTANCE.runOnUiThread(new ShowSheetRunnable(this));
    }

    /**
     * Shows the free guide only when every condition holds: settings exist, settings.guide is
     * false, guideShown and the "hasGuideFree" preference are both false, the action is
     * "guideFree", MainActivity.currentPosition is 1 and the user is new. The "toGuide" string it
     * posts comes back to this method but fails the "guideFree" test, so it does not loop. The
     * popup is posted to the UI thread because this subscriber runs on the posting thread.
     */
    @Subscribe
    public void needGuide(String action) {
        AppSettings settings = appSettingViewModel.getAppSettings().getValue();
        if (settings == null) {
            return;
        }

        if (!settings.guide) {
            if (guideShown || (boolean) UserLoginPrefs.getValue(getContext(), "hasGuideFree", false)) {
                return;
            }
            if ("guideFree".equals(action)) {
                if (MainActivity.currentPosition == 1) {
                    if (settings.user.is_new) {
                        EventBus.getDefault().post("toGuide");
                        TaskExecutor.INSTANCE.runOnUiThread(new GuideShowRunnable(this));
                    }
                }
            }
        }
    }

    @Subscribe
    public void newerEvent(ChangePageEvent changePageEvent) {
        "newerTask".equals(changePageEvent.getEvent());
    }

    /**
     * Sends a LOGIN_FAIL analytics event with the username, the fail reason and the source HTML
     * from the event. The country code is added only while a context exists, and a JSON error is
     * printed rather than thrown.
     */
    @Subscribe
    public void loginFailReason(HtmlEvent event) {
        if (event != null) {
            try {
                JSONObject params = new JSONObject();
                if (getContext() != null) {
                    params.put("country_zip_code", LanguageUtils.getCountryCode(getResources()));
                }
                params.put("page_url_parameter", "title=followers_page");
                params.put("page_url", "followers_page");
                params.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
                params.put("username", event.getUsername());
                params.put("result", "LOGIN_FAIL");
                params.put("task_name", "login_event");
                params.put("fail_reason", event.getFailReason());
                params.put("src_html", event.getSrcHtml());
                SensorLogHandler.Companion.getInstance().trackEvent(EventName.LOGIN_FAIL, params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bound to taps on the user info area and the login tip. A logged-out user goes to
     * LaunchActivity; a logged-in user gets refreshData and a "LOGOUT" Umeng event.
     */
    @OnClick({2131362620, 2131362228})
    public void toLogin() {
        if (!super.tikTokApp.isLogin()) {
            startActivity(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    ? new Intent(getActivity(), LaunchActivity.class)
                    : new Intent(getActivity(), LaunchActivity.class));
        } else {
            refreshData();
            MobclickAgent.onEvent(getContext(), "LOGOUT");
        }
    }

    /**
     * Attaches the language menu and the username editor action here, once the bound views exist.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        chooseLanguage.setOnClickListener(new LanguageMenuClickListener(this));
        etUserName.setOnEditorActionListener(new LoginEditorActionListener(this));

    }

    /**
     * Request 1018 with result 1011 posts "PayPalBuyFail", and with 1017 reloads the app settings.
     * Request 1013 with result 0 and both receipt extras sends the pending paymentRequest through
     * BuyResultObserver instead of the retry observer used by onPurchaseResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1018 && resultCode == 1011) {
            EventBus.getDefault().post("PayPalBuyFail");
        }
        if (requestCode == 1018 && resultCode == 1017) {
            appSettingViewModel.refreshAppSetting();
        }
        if (requestCode == 1013 && resultCode == 0) {
            if (data != null) {
                if (data.hasExtra("originalJson") && data.hasExtra("signature")) {
                    if (paymentRequest != null) {
                        paymentRequest.setData(data.getStringExtra("originalJson"));
                        paymentRequest.setSignature(data.getStringExtra("signature"));  // 提交 PaymentRequest 里面的参数 originalJson 和 signature 给后台，
                        // 判断Google的支付结果
                        RepositoryNewNew.getInstance().googlePayCallBack(new BuyResultObserver(this), paymentRequest);
                    }
                }
            }
        }
    }

    /**
     * Logs the click first: a free-package event for free items, or a commodity event whose type
     * maps buyType 0 to "Followers", 1 to "Hearts" and anything else to "Subscribe". A logged-out
     * user is sent to login and a private account gets the secret dialog; both stop the purchase.
     * A null tikTokApp or session skips its check, and the item goes on to buyOrderItem.
     */
    @Subscribe
    public void onChildItemClick(ItemClickEvent itemClickEvent) {
        if (itemClickEvent != null) {
            clickEvent = itemClickEvent;
            OrderItem orderItem = itemClickEvent.orderItem;
            boolean isFree = orderItem.isFree;
            try {
                if (isFree) {
                    JSONObject params = new JSONObject();
                    params.put(LogKeys.Companion.getElementType(), "BUTTON");
                    params.put(LogKeys.Companion.getElementName(), "free_package_click");
                    params.put(LogKeys.Companion.getElementContent(), "free_package_use");
                    params.put("country_zip_code", LanguageUtils.getCountryCode(getResources()));
                    params.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
                    params.put("task_name", "free_package_click");
                    SensorLogHandler.Companion.getInstance().trackClick(params);
                } else {
                    JSONObject params = new JSONObject();
                    params.put(LogKeys.Companion.getElementType(), "BUTTON");
                    params.put(LogKeys.Companion.getElementName(), "BUY");
                    params.put(LogKeys.Companion.getElementContent(), "BUY_COMMODITY");
                    params.put("country_zip_code", LanguageUtils.getCountryCode(getResources()));
                    params.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
                    params.put("task_name", "commodity_click");
                    params.put("commodity_type",
                            orderItem.buyType == 0 ? "Followers" : orderItem.buyType == 1 ? "Hearts" : "Subscribe");
                    params.put("offer_type", orderItem.offerType);
                    params.put("offer_id", orderItem.offerId);
                    SensorLogHandler.Companion.getInstance().trackClick(params);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            TikTokAppNew tikTokApp = super.tikTokApp;
            if (tikTokApp != null && !tikTokApp.isLogin()) {
                toLogin();
                return;
            }
            TikTokSessionNew session = this.session;
            if (session != null && session.getIsSecret()) {
                showSecretDialog();
                return;
            }
            buyOrderItem(orderItem);
        }
    }

    /**
     * Runs on the posting thread, so each known string posts its UI work to the main thread:
     * "private_tip" shows a message, "user404" a toast, and "no_this_user" clears the input.
     */
    @Subscribe
    public void showNoThisUserTip(String event) {
        if ("private_tip".equals(event)) {
            TaskExecutor.INSTANCE.runOnUiThread(new ShowMessageRunnable(this));
        }

        if ("user404".equals(event)) {
            TaskExecutor.INSTANCE.runOnUiThread(new ShowToastRunnable(this));
        }

        if ("no_this_user".equals(event)) {
            TaskExecutor.INSTANCE.runOnUiThread(new ClearInputRunnable(this));
        }
    }

    final void refreshUserInfo() {
        boolean isLogin = super.tikTokApp.isLogin();
        if (isLogin) {
            TikTokUserInfoNew.UserInfo userInfo = session.getUserInfo();
            if (userInfo == null || userInfo.getStats() == null || userInfo.getUser() == null
                    || getActivity() == null || !isAdded()) {
                llLoginTip.setVisibility(View.VISIBLE);
                llLoginInfo.setVisibility(View.GONE);
                tvNickName.setVisibility(View.GONE);
                userIcon.setImageResource(2131689594);
                return;
            }
            llLoginTip.setVisibility(View.GONE);
            llLoginInfo.setVisibility(View.VISIBLE);
            tvNickName.setVisibility(View.VISIBLE);
            String name = userInfo.getUser().getUniqueId();
            if (!name.startsWith("@")) {
                name = "@" + name;
            }
            tvNickName.setText(name);
            tvFollower.setText(PrizeTextFormatter.INSTANCE.format(userInfo.getStats().getFollowerCount()));
            tvLike.setText(PrizeTextFormatter.INSTANCE.format(userInfo.getStats().getHeartCount()));
            tvVideos.setText(PrizeTextFormatter.INSTANCE.format(userInfo.getStats().getVideoCount()));
            com.bumptech.glide.Glide.with(this)
                    .load(userInfo.getUser().getAvatarMedium()).centerCrop()
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).placeholder(2131689594)
                    .into(userIcon);
        } else {
            llLoginTip.setVisibility(View.VISIBLE);
            llLoginInfo.setVisibility(View.GONE);
            tvNickName.setVisibility(View.GONE);
            userIcon.setImageResource(2131689594);
        }
    }


    /**
     * Full-screen dialog that cannot be cancelled; only its close button, through
     * DialogCloseClickListener, dismisses it.
     */
    final void showFullscreenDialog() {
        Dialog dialog = new Dialog(getContext());
        Window window = dialog.getWindow();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        View inflate = LayoutInflater.from(getContext()).inflate(2131558445, null, false);
        inflate.findViewById(2131361918).setOnClickListener(new DialogCloseClickListener(this, dialog));

        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Rows come from LanguageUtils.LANGUAGE_NAMES, so a tapped row's position indexes that array.
     * LANGUAGE_CODES is handed to the item listener. The menu drops below the language button,
     * shifted 20 dp toward the start, and closes on an outside tap or a tap on its frame.
     */
    final void showLanguageMenu() {

        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(2131558589, null, false);
        chooseLanguagePopup = new PopupWindow(linearLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        String[] languages = LanguageUtils.LANGUAGE_NAMES;
        String[] languageCodes = LanguageUtils.LANGUAGE_CODES;

        ListView listView = linearLayout.findViewById(2131362249);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), 2131558495, 2131362604, languages);
        listView.setAdapter(arrayAdapter);

        chooseLanguagePopup.setBackgroundDrawable(new BitmapDrawable());
        chooseLanguagePopup.setClippingEnabled(false);
        chooseLanguagePopup.setOutsideTouchable(true);//点击空白处时，隐藏掉pop窗口
        chooseLanguagePopup.setFocusable(true);//获取焦点

        chooseLanguagePopup.setContentView(linearLayout);
        PopupWindowCompat.showAsDropDown(chooseLanguagePopup, chooseLanguage, -ScreenUtils.dp2px(20.0F), 0, Gravity.START);
        linearLayout.setOnClickListener(v -> {
            if (chooseLanguagePopup != null) {
                chooseLanguagePopup.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        listView.setOnItemClickListener(new LanguageItemClickListener(this, languageCodes));

    }

    /**
     * Returns without a dialog when the fragment has no context or is detached; otherwise shows a
     * non-cancellable full-width alert closed by its own button.
     */
    final void showAlertDialog() {
        if (getContext() == null || !isAdded()) {
            return;
        }
        Dialog dialog = new Dialog(getContext());
        Window window = dialog.getWindow();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        View inflate = LayoutInflater.from(getContext()).inflate(2131558591, null, false);

        inflate.findViewById(2131361925).setOnClickListener(new AlertDismissClickListener(this, dialog));

        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Schedules one local notification a day ahead and sets "SP_IS_START_ALARM", so later calls do
     * nothing. The offset is 1000 * 60 * 60 * 24 = 86,400,000 ms, which fits in an int before it
     * is added to the long clock value.
     */
    final void scheduleNotification() {
        if (!(boolean) UserLoginPrefs.getValue(getContext(), "SP_IS_START_ALARM", false)) {
            Map<Integer, NotifyItem> notifications = new HashMap<>();

            final List<Long> triggerTimes = new ArrayList<>();
            triggerTimes.add(System.currentTimeMillis() + 1000 * 60 * 60 * 24);
            NotifyItem notification = new NotifyItem();
            notification.activityClass = getActivity().getClass();
            notification.id = 0x1111111;
            notification.triggerTimes = triggerTimes;
            notification.iconRes = com.lanravio.service.R.drawable.app_logo;
            notification.title = "Get More Followers Today";
            notification.content = "free followers already delivered, get more followers";
            notification.ticker = "free followers already delivered, get more followers";

            notifications.put(0, notification);
            NotifyScheduler.schedule(getContext(), notifications);
            UserLoginPrefs.putValue(getContext(), "SP_LOCAL_NOTIFY_STATE", false);
            UserLoginPrefs.putValue(getContext(), "SP_IS_START_ALARM", true);
        }


    }

    /**
     * The dialog is kept for reuse but its content is re-inflated on each call; it cannot be
     * cancelled, so only its button closes it.
     */
    private void showSecretDialog() {
        if (secretDialog == null) {
            secretDialog = new Dialog(getContext());
        }
        Window window = secretDialog.getWindow();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        View inflate = LayoutInflater.from(getContext()).inflate(2131558593, null, false);
        inflate.findViewById(2131362344).setOnClickListener(new DismissDialogClickListener(this));
        secretDialog.setCancelable(false);
        secretDialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (secretDialog != null) {
            secretDialog.show();
        }
    }

    /**
     * Inflates from the application instance and returns early when the fragment is detached. The
     * window is dimmed just before showing, and restoreWindow is the dismiss listener, so the dim
     * is undone however the popup closes.
     */
    final void showNotEnoughCoinPopup() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        View pickView = LayoutInflater.from(TFCommonApplication.getInstance()).inflate(2131558539, null);
        notEnoughCoinPopup = new PopupWindow(pickView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        notEnoughCoinPopup.setOutsideTouchable(true);
        notEnoughCoinPopup.setClippingEnabled(false);
        notEnoughCoinPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pickView.findViewById(2131361920).setOnClickListener(new BuyCoinFailClickListener(PostFragment.this));

        notEnoughCoinPopup.setOnDismissListener(PostFragment.this::restoreWindow);

        if (!notEnoughCoinPopup.isShowing()) {
            dimWindow();
            notEnoughCoinPopup.showAtLocation(clTitle, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * The full-screen guide popup is inflated once and reused, but its dismiss listener is set
     * again on every call. It dims the window before showing and ignores taps outside itself.
     */
    final void showGuidePopup() {
        if (walletPopup == null) {
            View pickView = LayoutInflater.from(getContext()).inflate(2131558446, null);
            walletPopup = new PopupWindow(pickView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            walletPopup.setOutsideTouchable(false);
            walletPopup.setClippingEnabled(false);
            pickView.setBackgroundDrawable(null);

            pickView.findViewById(2131362344).setOnClickListener(new OrderClickListener(PostFragment.this));
        }
        walletPopup.setOnDismissListener(new PopupDismissListener(PostFragment.this));

        if (!walletPopup.isShowing()) {
            dimWindow();
            walletPopup.showAtLocation(tvLike, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Dismisses the four offer popups and the not-enough-coins popup where they exist; the wallet
     * guide and the language menu are not touched.
     */
    final void closePopups() {
        for (PopupWindow popup : new PopupWindow[]{followersPopup, likePopup, subscribePopup, followCoinPopup, notEnoughCoinPopup}) {
            if (popup != null) popup.dismiss();
        }
    }

    /**
     * Skipped when isEmailBound reports true. The saved address from "SP_USER_EMAIL" is filled in,
     * with the cursor at the end, only when the store also marks the email as bound.
     */
    final void showEmailDialog() {
        if (isEmailBound()) {
            return;
        }
        Dialog dialog = new Dialog(getContext());
        Window window = dialog.getWindow();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        View inflate = LayoutInflater.from(getContext()).inflate(2131558448, null, false);
        EditText etEmailAddress = inflate.findViewById(2131362028);
        String emailAddress = UserLoginPrefs.getStringValue(getContext(), "SP_USER_EMAIL", "");
        if (AppSettingsStore.getInstance().getEmailBound() && !TextUtils.isEmpty(emailAddress)) {
            etEmailAddress.setText(emailAddress);
            etEmailAddress.setSelection(etEmailAddress.getText().length(), etEmailAddress.getText().length());
        }

        inflate.findViewById(2131361918).setOnClickListener(new BindEmailClickListener(this, etEmailAddress, emailAddress, dialog));

        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Routes a tapped order item to the right popup. buyType 0 looks up a follower offer, 1 a like
     * offer and 2 a subscription, each matched by offer_id. A missing originalPrice is filled from
     * the item's iap value on the matched offer object, which the popup then reads. An id with no
     * match shows nothing.
     */
    void buyOrderItem(OrderItem item) {
        User user = AppSettingsStore.getInstance().getUser();
        // Free items open the coin-view popup with the item's effect, and nothing else.
        if (item.isFree) {
            // The free item is bought for the user's own profile, so the media is the profile URL
            // with likes forced to "0". The item's effect is passed three times into the ViewOffer
            // built for the coin popup.
            final FeedTask.Media media = new FeedTask.Media();
            media.setId("https://www.tiktok.com/@" + session.getUserInfo().getUser().getUniqueId());
            media.setPicture(session.getUserInfo().getUser().getAvatarMedium());
            media.setUser_id(session.getUserInfo().getUser().getId());
            media.setUser_name(session.getUserInfo().getUser().getUniqueId());
            media.setFollowerCount("" + session.getUserInfo().getStats().getFollowerCount());
            media.setLikeCount("0");
            int effect = item.effect;
            showCoinViewPopup(new ViewOffer(effect, true, 0, effect, effect), media);
            return;
        }
        int buyType = item.buyType;
        if (buyType == 0) {
            buyCategoryName = "Followers";
            List<ViewOffer> viewOffers = AppSettingsStore.getInstance().getViewOffers();
            if (viewOffers != null && viewOffers.size() > 0) {
                ViewOffer offer = null;
                for (int i = 0; i < viewOffers.size(); i++) {
                    if (item.offerId.equals(viewOffers.get(i).offer_id)) {
                        offer = viewOffers.get(i);
                        if (TextUtils.isEmpty(offer.originalPrice) && !TextUtils.isEmpty(item.iap)) {
                            offer.originalPrice = item.iap;
                        }
                        break;
                    }
                }
                if (offer != null) {
                    if ("coin".equals(offer.type)) {
                        if (appSettingViewModel != null && appSettingViewModel.getAppSettings() != null) {
                            try {
                                // Coin offers are checked twice: against the stored user balance
                                // and against the number on the counter. For example, a counter
                                // showing "1,200" parses to 1200, so a 1500-coin offer opens the
                                // not-enough-coins popup. A counter that fails to parse also ends
                                // in that popup, through the catch.
                                if (user != null && offer.coins > user.coins) {
                                    showNotEnoughCoinPopup();
                                    return;
                                }
                                if (offer.coins > Integer.valueOf(coinNum.getText().toString().trim().replaceAll(",", ""))) {
                                    showNotEnoughCoinPopup();
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showNotEnoughCoinPopup();
                                return;
                            }
                        }
                    }
                    // IAP offers skip the coin checks, and coin offers that pass them continue
                    // here.
                    showBuyViewOffer(offer);
                }
            }
            return;
        }
        if (buyType == 1) {
            buyCategoryName = "Hearts";
            List<ViewLikeOffer> likeOffers = AppSettingsStore.getInstance().getViewLikeOffers();
            ViewLikeOffer offer = null;
            for (int i = 0; i < likeOffers.size(); i++) {
                if (item.offerId.equals(likeOffers.get(i).offer_id)) {
                    offer = likeOffers.get(i);
                    if (TextUtils.isEmpty(offer.originalPrice) && !TextUtils.isEmpty(item.iap)) {
                        offer.originalPrice = item.iap;
                    }
                    break;
                }
            }
            if (offer != null) {
                // Same coin checks as the follower branch, applied to the like offer's coin price.
                if ("coin".equals(offer.type)) {
                    if (appSettingViewModel != null && appSettingViewModel.getAppSettings() != null) {
                        try {
                            if (user != null && offer.coins > user.coins) {
                                showNotEnoughCoinPopup();
                                return;
                            }
                            if (offer.coins > Integer.valueOf(coinNum.getText().toString().trim().replaceAll(",", ""))) {
                                showNotEnoughCoinPopup();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showNotEnoughCoinPopup();
                            return;
                        }
                    }
                }
                showLikePopup(offer);
            }
            return;
        }
        if (buyType == 2) {
            // Subscriptions are paid through billing, so no coin check is made.
            buyCategoryName = "Subscribe";
            List<SubscribeOffer> subscribeOffers = AppSettingsStore.getInstance().getSubscribeOffers();
            SubscribeOffer offer = null;
            for (int i = 0; i < subscribeOffers.size(); i++) {
                if (item.offerId.equals(subscribeOffers.get(i).offer_id)) {
                    offer = subscribeOffers.get(i);
                    if (TextUtils.isEmpty(offer.originalPrice) && !TextUtils.isEmpty(item.iap)) {
                        offer.originalPrice = item.iap;
                    }
                    break;
                }
            }
            if (offer != null) {
                showSubscribePopup(offer);
            }
        }
    }

    /**
     * Reasons "user_info_empty", "object_empty", "element_empty", "request_fail" and
     * "no_this_user" are not reported. Any other reason sends a LOGIN_FAIL analytics event with
     * the username, and the country code is added only while a context exists.
     */
    void reportLoginFail(String tiktokUniqueId, String failReason) {
        if ("user_info_empty".equals(failReason) || "object_empty".equals(failReason) || "element_empty".equals(failReason) || "request_fail".equals(failReason)) {
        } else if ("no_this_user".equals(failReason)) {
        } else {
            try {
                JSONObject params = new JSONObject();
                if (getContext() != null) {
                    params.put("country_zip_code", LanguageUtils.getCountryCode(getResources()));
                }
                params.put("page_url_parameter", "title=followers_page");
                params.put("page_url", "followers_page");
                params.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
                params.put("result", "LOGIN_FAIL");
                params.put("username", tiktokUniqueId);
                params.put("fail_reason", failReason);
                SensorLogHandler.Companion.getInstance().trackEvent(EventName.LOGIN_FAIL, params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
