package com.lanravio.service.main.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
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
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.LaunchActivity;
import com.lanravio.service.R;
import com.lanravio.service.ui.fragment.BaseBillingFragment;
import com.lanravio.service.analytics.EventName;
import com.lanravio.service.analytics.LogKeys;
import com.lanravio.service.analytics.SensorLogHandler;
import com.lanravio.service.util.BlinkHelper;
import com.lanravio.service.util.FacebookAdManager;
import com.lanravio.service.util.TimeUtils;
import com.lanravio.service.util.TaskExecutor.ThreadUtils;
import com.lanravio.service.data.RepositoryNewNew;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.data.bean.request.FeedBody;
import com.lanravio.service.data.viewmodel.AppSettingViewModel;
import com.lanravio.service.entity.BuySuccessEvent;
import com.lanravio.service.entity.ChangeCoinEvent;
import com.lanravio.service.entity.ChangePageEvent;
import com.lanravio.service.entity.PageChangeEvent;
import com.lanravio.service.main.FaqActivity;
import com.lanravio.service.service.FollowTaskNotifyWorker;
import com.lanravio.service.tiktok.TikTokSessionNew;
import com.lanravio.service.widget.NumberAnimTextView;
import com.lanravio.service.widget.tftab.TabControllerView;
import com.nex3z.flowlayout.FlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Earn-coins home page. It shows one task card at a time from feedList. A source of "tiktok_app"
 * is a follow task and any other source is a like task. The page count stored in AppSettingsStore
 * records which task the user left to do, so onResume can check the result when the user comes
 * back.
 */
public class ViewFragment extends BaseBillingFragment implements TabControllerView.OnTabSelectListener, ViewPager.OnPageChangeListener {
    // UI 组件
    @BindView(R.id.coinAnimationView)
    LottieAnimationView coinAnimationView;
    @BindView(R.id.ivNavGold)
    ImageView ivNavGold;
    @BindView(R.id.tvCoinCount)
    NumberAnimTextView tvCoinCount;
    @BindView(R.id.tvAddedCoin)
    TextView tvAddedCoin;
    @BindView(R.id.llCoinWrapper)
    LinearLayout llCoinWrapper;
    @BindView(R.id.help)
    FrameLayout help;
    @BindView(R.id.llTiktokInfo)
    CardView llTiktokInfo;
    @BindView(R.id.userIconLayout)
    LinearLayout userIconLayout;
    @BindView(R.id.user_icon)
    SimpleDraweeView user_icon;
    @BindView(R.id.ivTiktokVideo)
    SimpleDraweeView ivTiktokVideo;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.flow_layout)
    FlowLayout flow_layout;
    @BindView(R.id.flowTv1)
    TextView flowTv1;
    @BindView(R.id.flowTv3)
    TextView flowTv3;
    @BindView(R.id.flowTv5)
    TextView flowTv5;
    @BindView(R.id.follow_layout)
    RelativeLayout follow_layout;
    @BindView(R.id.heartVip)
    ImageView heartVip;
    @BindView(R.id.followVip)
    ImageView followVip;
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rlFollow)
    RelativeLayout rlFollow;
    @BindView(R.id.chooseLanguage)
    LinearLayout chooseLanguage;
    @BindView(R.id.native_ad_layout)
    NativeAdLayout nativeAdLayout;
    @BindView(R.id.click_str)
    TextView click_str;

    // 状态管理
    private AppSettingViewModel appSettingViewModel;
    /**
     * Makes the settings observer fill the views only for the first non-null value. Later balances
     * arrive through coinChanged.
     */
    private boolean isFirstSettingsLoad = true;
    private long lastLikeClickTime;
    private long lastSkipClickTime = 0;
    
    // 数据管理
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index of currentFeed in feedList.
     */
    int feedIndex = 0;
    /**
     * Read by coinChanged on the next coin increase and then reset to "".
     */
    String pendingGetWay = "";
    
    // 会话管理
    TikTokSessionNew tiktokSession;
    
    // 当前状态
    FeedTask currentFeed;
    /**
     * Static, so every instance of this fragment shares one list. onDestroy clears it for all of
     * them.
     */
    volatile static List<FeedTask> feedList = new ArrayList<>();
    /**
     * Set outside this class. When true, currentPendingFeed must be non-null, because onResume
     * reads it without a check.
     */
    public static boolean isTiktokPending = false;
    /**
     * The feed reported by onResume while isTiktokPending is set.
     */
    public static FeedTask currentPendingFeed;
    boolean followCheckDone = true;
    int baselineLikeCount = 0;
    /**
     * Sent as the action type in the pending feedback from onResume.
     */
    public static String likeType = "like";
    
    // UI 控制
    Dialog fullScreenDialog;
    Dialog timerDialog;
    PopupWindow overLimitPopup;
    PopupWindow languagePopup;
    CountDownTimer overLimitCountDownTimer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // 初始化TikTok会话
        tiktokSession = new TikTokSessionNew(AppContextHolder.INSTANCE.getAppContext());

        // 订阅事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws on a second register, so every registration is guarded. This happens
            // here and again in onStart, and unregistering happens only in onDestroy.
            EventBus.getDefault().register(this);
        }

        // 初始化数据加载
        loadFeeds();
        // 初始化ViewModel
        appSettingViewModel = ViewModelProviders.of(getActivity()).get(AppSettingViewModel.class);
        // The ViewModel is scoped to the activity, so its settings are shared with other fragments
        // there. The observer itself follows this fragment's lifecycle.
        appSettingViewModel.getAppSettings().observe(this, appSettings -> {
            if (appSettings != null && isFirstSettingsLoad) {
                isFirstSettingsLoad = false;
                initViews(appSettings);
            }
        });
        
        // 设置点击监听器
        llCoinWrapper.setOnClickListener(new CoinBuyClickListener(this));
        
        // 延迟5秒执行
        ThreadUtils.postDelayed(new BillingClientInitRunnable(this), 5000L);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 动态计算卡片尺寸
        double cardHeight = (4.0 * (ScreenUtils.getScreenWidth(getContext())* 0.62)) / 3.0;
        double cardWidth = ScreenUtils.getScreenWidth(getContext()) * 0.62;
        if (ScreenUtils.getScreenHeight(getContext()) < 1440) {
            cardHeight = (4.0 * (ScreenUtils.getScreenWidth(getContext()) * 0.52)) / 3.0;
            cardWidth = ScreenUtils.getScreenWidth(getContext()) * 0.52;
        }
        
        // 设置卡片布局参数
        android.widget.RelativeLayout.LayoutParams cardParams = (android.widget.RelativeLayout.LayoutParams) llTiktokInfo.getLayoutParams();
        cardParams.height = (int) cardHeight;
        cardParams.width = (int) cardWidth;
        cardParams.topMargin = ScreenUtils.dp2px(10.0f);
        cardParams.bottomMargin = ScreenUtils.dp2px(8.0f);
        llTiktokInfo.setLayoutParams(cardParams);
        // The same params object is given to both views, so changing it later changes both.
        follow_layout.setLayoutParams(cardParams); // 使用相同的参数

        // 设置头像布局参数
        android.widget.RelativeLayout.LayoutParams avatarParams = (android.widget.RelativeLayout.LayoutParams) user_icon.getLayoutParams();
        // Square avatar at 75% of the screen width, for example 810 px on a 1080 px screen.
        avatarParams.height = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.75);
        avatarParams.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.75);
        user_icon.setLayoutParams(avatarParams);

        // 设置视频布局参数
        android.widget.FrameLayout.LayoutParams videoParams = (android.widget.FrameLayout.LayoutParams) ivTiktokVideo.getLayoutParams();
        videoParams.height = (int) cardHeight;
        videoParams.width = (int) cardWidth;
        ivTiktokVideo.setLayoutParams(videoParams);

        // 监听流式布局的布局变化
        flow_layout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
        
        // 设置语言选择点击监听器
        chooseLanguage.setOnClickListener(new LanguagePopupClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // 处理页面返回状态
        if (AppSettingsStore.accessor.getInstance().getPendingTaskCheck() == 1) {
            AppSettingsStore.accessor.getInstance().setPendingTaskCheck(0);
            super.tikTokApp.getUserInfo(new LoginCallback(this), true);
        } else if (AppSettingsStore.accessor.getInstance().getPendingTaskCheck() == 2 && currentFeed != null && currentFeed.getMedia() != null) {
            AppSettingsStore.accessor.getInstance().setPendingTaskCheck(0);
            super.tikTokApp.getVideoLikeCount(getContext(), currentFeed.getMedia().getId(), new BaselineLikeCheckCallback(this), false, true);
        } else if (AppSettingsStore.accessor.getInstance().getPendingTaskCheck() == 3 && currentFeed != null && currentFeed.getMedia() != null) {
            AppSettingsStore.accessor.getInstance().setPendingTaskCheck(0);
            super.tikTokApp.getVideoLikeCount(getContext(), currentFeed.getMedia().getId(), new FeedLikeCheckCallback(this), false, true);
        }

        // 处理待处理的TikTok反馈
        if (isTiktokPending) {
            // The pending feed's source picks the observer. FeedActionObserver is used when the
            // source matches the end of "instagram", FeedRefreshObserver otherwise.
            if ("instagram".endsWith(currentPendingFeed.getSource())) {
                RepositoryNewNew.getInstance().callFeedBack(new FeedActionObserver(this),
                        currentPendingFeed.get_id(), 
                        currentPendingFeed.getSource(), 
                        likeType, 
                        false, 
                        "");
            } else {
                RepositoryNewNew.getInstance().callFeedBack(new FeedRefreshObserver(this),
                        currentPendingFeed.get_id(), 
                        currentPendingFeed.getSource(), 
                        likeType, 
                        false, 
                        "");
            }
            // Cleared so each pending feed is reported once.
            isTiktokPending = false;
        }

        // 重新填充广告
        inflateAd(FacebookAdManager.companionInstance.getInstance().getNativeAd());
        
        // 统计页面跳转
        MobclickAgent.onPageStart("HomeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFragment");
    }

    @Override
    public boolean isLoginRequired() {
        // Besides answering, posts "mainBackPress" whenever hintShown is true.
        if (hintShown) {
            EventBus.getDefault().post("mainBackPress");
        }
        return hintShown;
    }

    @OnClick({R.id.rlFollow, R.id.likeClick})
    public void onRlFollowClicked() {
        // 发送埋点事件
        if (currentFeed != null) {
            Log.e("get_5_coins", "onRlFollowClicked");
            String feedSource = currentFeed.getSource();
            // Uses the same source test as the follow/like branch below.
            String taskType = "tiktok_app".equals(feedSource) ? "follow_to_get_5_coins" : "heart_to_get_5_coins";
            
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(LogKeys.INSTANCE.getClickElementKey(), "BUTTON");
                jsonObject.put(LogKeys.INSTANCE.getClickNameKey(), taskType);
                jsonObject.put(LogKeys.INSTANCE.getClickActionKey(), "get_5_coins");
                if (AppContextHolder.INSTANCE.getAppContext() != null) {
                    jsonObject.put("country_zip_code", LanguageUtils.getCountryCode(getResources()));
                    jsonObject.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
                }
                jsonObject.put("page_url", "earn_coins");
                jsonObject.put("page_url_parameter", "title=earn_coins");
                SensorLogHandler.Companion.getInstance().trackClick(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        // 检查登录状态
        if (super.tikTokApp.isLogin()) {
            // No task opens without a loaded list and a current feed.
            if (feedList.isEmpty() || currentFeed == null) {
                return;
            }
            
            // 检查限制时间
            if (Long.valueOf(System.currentTimeMillis()) <= UserLoginPrefs.getLongValue(getContext(), "SP_CONTROL_REMOVE_TIME", Long.valueOf(0L))) {
                showTimerDialog(UserLoginPrefs.getLongValue(getContext(), "SP_CONTROL_REMOVE_TIME", Long.valueOf(0L)));
                return;
            }
            
            // 创建意图
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            
            if ("tiktok_app".equals(currentFeed.getSource())) {
                // 关注任务
                followCheckDone = false;
                intent.setData(Uri.parse("https://www.tiktok.com/@" + currentFeed.getMedia().getUser_name()));
                AppSettingsStore.accessor.getInstance().setPaused(true);
                // The following count is read before the profile opens; FollowCountCallback stores
                // it, sets page count 1 for onResume and opens the profile.
                super.tikTokApp.getUserInfo(new FollowCountCallback(this, intent), true);
            } else {
                // 点赞任务
                lastLikeClickTime = System.currentTimeMillis();
                // A feed whose local time is more than 20 s old has its like count refreshed
                // first. The callback then opens the video with this intent. For example, a feed
                // loaded 25 s ago is refreshed, and one loaded 5 s ago opens directly.
                if (System.currentTimeMillis() - currentFeed.getLocalTime() > 20000L) {
                    super.tikTokApp.getVideoLikeCount(
                        getContext(), 
                        currentFeed.getMedia().getId(), 
                        new LikeCountCallback(this, intent), 
                        false, 
                        true
                    );
                } else {
                    // For like tasks the media id itself is used as the URI to view.
                    intent.setData(Uri.parse(currentFeed.getMedia().getId()));
                    AppSettingsStore.accessor.getInstance().setPaused(true);
                    AppSettingsStore.accessor.getInstance().setPendingTaskCheck(3);
                    startActivity(intent);
                }
            }
        } else {
            toLogin();
        }
    }

    @OnClick({R.id.tvSkip, R.id.skipLike})
    public void onTvSkipClicked() {
        // 发送跳过事件
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(LogKeys.INSTANCE.getClickElementKey(), "BUTTON");
            jSONObject.put(LogKeys.INSTANCE.getClickNameKey(), "skip_to_next");
            jSONObject.put(LogKeys.INSTANCE.getClickActionKey(), "skip_to_next");
            if (AppContextHolder.INSTANCE.getAppContext() != null) {
                jSONObject.put("country_zip_code", LanguageUtils.getCountryCode(AppContextHolder.INSTANCE.getAppContext().getResources()));
                jSONObject.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
            }
            jSONObject.put("page_url", "earn_coins");
            jSONObject.put("page_url_parameter", "title=earn_coins");
            SensorLogHandler.Companion.getInstance().trackClick(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        if (super.tikTokApp.isLogin()) {
            // 防止重复点击
            if (System.currentTimeMillis() - lastSkipClickTime <= 1000L) {
                return;
            }
            lastSkipClickTime = System.currentTimeMillis();
            progressBar.setVisibility(View.GONE);
            
            {
                // An empty list reloads too. Advances only while feedIndex <= size - 3. With 10
                // feeds, skips move up to index 8, and the next skip reloads the feeds instead.
                if (feedList.size() - 3 >= feedIndex) {
                    feedIndex++;
                    
                    // 更新UI
                    ivTiktokVideo.setImageURI(Uri.parse(feedList.get(feedIndex).getMedia().getPicture()));
                    user_icon.setImageURI(Uri.parse(feedList.get(feedIndex).getMedia().getPicture()));
                    currentFeed = feedList.get(feedIndex);
                    
                    // 发送任务展示埋点
                    try {
                        JSONObject json = new JSONObject();
                        json.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
                        json.put("card_type", "card_task_show");
                        json.put("page_url", "earn_coins");
                        json.put("page_url_parameter", "title=earn_coins");
                        SensorLogHandler.Companion.getInstance().trackCardShow(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    
                    // 根据任务类型更新UI
                    if ("tiktok_app".equals(feedList.get(feedIndex).getSource())) {
                        // 关注任务
                        follow_layout.setVisibility(View.VISIBLE);
                        heartVip.setVisibility(View.GONE);
                        
                        if (feedList.get(feedIndex).getLevel() > 0) {
                            followVip.setVisibility(View.VISIBLE);
                        } else {
                            followVip.setVisibility(View.GONE);
                        }
                        
                        // The like card is hidden with INVISIBLE, not GONE, so it keeps its space
                        // while the follow card is shown.
                        llTiktokInfo.setVisibility(View.INVISIBLE);
                        
                        // Texts are set only while the fragment is attached, since getString needs
                        // the activity.
                        if (isAdded() && getContext() != null && getActivity() != null) {
                            flowTv1.setText(getActivity().getString(R.string.follow_text1));
                            flowTv3.setText(getActivity().getString(R.string.follow_text2));
                            // "c1" in the string is replaced by the follow unit price. The like
                            // branch uses the like price.
                            flowTv5.setText(getActivity().getString(R.string.follow_text5).replace("c1", String.valueOf(AppSettingsStore.accessor.getInstance().getUnitPrice().follow)));
                            click_str.setText(getActivity().getString(R.string.task_follow) + " +" + AppSettingsStore.accessor.getInstance().getUnitPrice().follow);
                        }
                        
                        try {
                            JSONObject json = new JSONObject();
                            json.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
                            json.put("card_type", "card_follow");
                            json.put("page_url", "earn_coins");
                            json.put("page_url_parameter", "title=earn_coins");
                            SensorLogHandler.Companion.getInstance().trackCardShow(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // 点赞任务
                        follow_layout.setVisibility(View.INVISIBLE);
                        followVip.setVisibility(View.GONE);
                        
                        if (feedList.get(feedIndex).getLevel() > 0) {
                            heartVip.setVisibility(View.VISIBLE);
                        } else {
                            heartVip.setVisibility(View.GONE);
                        }
                        
                        llTiktokInfo.setVisibility(View.VISIBLE);
                        
                        if (isAdded() && getContext() != null && getActivity() != null) {
                            flowTv1.setText(getActivity().getString(R.string.heart_text1));
                            flowTv3.setText(getActivity().getString(R.string.heart_text2));
                            flowTv5.setText(getActivity().getString(R.string.follow_text5).replace("c1", String.valueOf(AppSettingsStore.accessor.getInstance().getUnitPrice().like)));
                            click_str.setText(getActivity().getString(R.string.like_str) + " +" + AppSettingsStore.accessor.getInstance().getUnitPrice().like);
                        }
                        
                        try {
                            JSONObject json = new JSONObject();
                            json.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
                            json.put("card_type", "card_like");
                            json.put("page_url", "earn_coins");
                            json.put("page_url_parameter", "title=earn_coins");
                            SensorLogHandler.Companion.getInstance().trackCardShow(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // 重新加载数据
                    loadFeeds();
                }
            }
        } else {
            toLogin();
        }
    }

    /**
     * Requires currentFeed to be non-null. Reports a like check with the total count and result,
     * always under source "tiktok_app".
     */
    final void commitLikeCount(final String  uniqueId, final String action, final int result, final int totalCount) {
        RepositoryNewNew.getInstance().callFeedBack(
            new HeartObserver(this), 
            currentFeed.get_id(), 
            "tiktok_app", 
            action, 
            currentFeed.isSlient(), 
            uniqueId, 
            new FeedBody.LikeCountCommitRequest(totalCount, result)
        );
    }

    /**
     * Same report as commitLikeCount, without the count body. It also requires currentFeed to be
     * non-null.
     */
    final void commitFeedback(final String  uniqueId, final String action) {
        RepositoryNewNew.getInstance().callFeedBack(
            new FollowObserver(this), 
            currentFeed.get_id(), 
            "tiktok_app", 
            action, 
            currentFeed.isSlient(), 
            uniqueId
        );
    }

    /**
     * Requests the "TikTok_Popular" feeds, and FeedObserver receives the result.
     */
    public void loadFeeds() {
        // 显示加载进度
        progressBar.setVisibility(View.VISIBLE);
        RepositoryNewNew.getInstance().initFeedByTag(new FeedObserver(this), "TikTok_Popular", true);
    }

    /**
     * Falls back to the manager's current ad when null is passed. Nothing is shown when neither
     * exists.
     */
    private void inflateAd(NativeAd nativeAd) {
        Log.e("inflateAd", "inflateAd");
        if (nativeAd == null) {
            nativeAd = FacebookAdManager.companionInstance.getInstance().getNativeAd();
        }

        if (nativeAd != null) {
            // 在调用registerViewForInteraction()之前解除广告的注册
            nativeAd.unregisterView();

            nativeAdLayout.setVisibility(View.VISIBLE);

            LayoutInflater inflater = LayoutInflater.from(getContext());
            // 加载广告视图布局
            View adChoicesContainer = inflater.inflate(R.layout.post_native_ad, nativeAdLayout, false);

            // 视图已加载，使用视图添加到父级容器
            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adChoicesContainer);

            // 添加Facebook广告的默认AdChoices图标
            LinearLayout adChoicesSmallContainer = adChoicesContainer.findViewById(R.id.ad_choices_container);
            adChoicesSmallContainer.removeAllViews();

            // 添加AdOptionView
            AdOptionsView adOptionsView = new AdOptionsView(getContext(), nativeAd, nativeAdLayout);
            adChoicesSmallContainer.addView(adOptionsView, 0);

            // 创建原生UI并注册到Facebook SDK
            MediaView nativeAdMedia = adChoicesContainer.findViewById(R.id.native_ad_media);
            TextView nativeAdTitle = adChoicesContainer.findViewById(R.id.native_ad_title);
            MediaView nativeAdIcon = adChoicesContainer.findViewById(R.id.native_ad_icon);
            TextView nativeAdSocialContext = adChoicesContainer.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adChoicesContainer.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adChoicesContainer.findViewById(R.id.sponsored_label);
            Button nativeAdCallToAction = adChoicesContainer.findViewById(R.id.native_ad_call_to_action);

            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.GONE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // 根据配置注册可点击区域
            List<View> clickableViews = new ArrayList<>();

            // getCommonAdArea decides which views open the ad. "all" uses all seven views, "b" the
            // button, "bt" button and title, and "bti" button, title and icon. Any other value
            // leaves the list empty.
            switch (getCommonAdArea()) {
                case "all":
                    clickableViews.add(nativeAdCallToAction);
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdMedia);
                    clickableViews.add(nativeAdIcon);
                    clickableViews.add(nativeAdBody);
                    clickableViews.add(sponsoredLabel);
                    clickableViews.add(nativeAdSocialContext);
                    break;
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
            }

            // Registered after all texts are set and the clickable list is built.
            nativeAd.registerViewForInteraction(nativeAdLayout, nativeAdMedia, clickableViews);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onTabSelect(int i) {

    }

    @Override
    public void onTabReselect(int i) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pageChangeEvent(final PageChangeEvent pageChangeEvent) {
        // Inflates only when switching to page 0 while the ad is not already visible.
        if (pageChangeEvent.getToPage() == 0 && nativeAdLayout != null && nativeAdLayout.getVisibility() != View.VISIBLE) {
            inflateAd(FacebookAdManager.companionInstance.getInstance().getNativeAd());
        }
    }

    @Subscribe
    public void buyViewSuccess(BuySuccessEvent buySuccessEvent) {
        if (fragments.size() <= 0) {
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            if (buySuccessEvent != null && !TextUtils.isEmpty(buySuccessEvent.getTag()) && !TextUtils.isEmpty(fragments.get(i).getTag())) {
                fragments.get(i).getArguments().get("tag").equals(buySuccessEvent.getTag());
            }
        }
    }

    @Subscribe
    public void handlePageChange(ChangePageEvent changePageEvent) {

    }

    @Subscribe
    public void feedClick(String eventName) {

    }

    @Subscribe
    public void initViews(AppSettings appSettings) {
        if (appSettings != null) {
            tvCoinCount.setText(String.valueOf(appSettings.user.coins));
        }
    }

    @Subscribe
    public void coinChanged(final ChangeCoinEvent changeCoinEvent) {
        if (changeCoinEvent != null && "coinChanged".equals(changeCoinEvent.getEvent()) && changeCoinEvent.getAppSettings() != null) {
            // The old balance is read back from the label. Empty text counts as 0, and any
            // non-integer text makes Integer.valueOf throw.
            int oldCoin = !TextUtils.isEmpty(tvCoinCount.getText().toString()) ? Integer.valueOf(tvCoinCount.getText().toString()) : 0;
            int newCoin=changeCoinEvent.getAppSettings().user.coins;
            int diff=newCoin - oldCoin;
            // Only an increase is animated, and CoinAnimatorListener receives the new total. For
            // example, 120 going to 125 shows "+5". Equal or lower balances are written straight
            // to the label.
            if (diff > 0) {
                if (pendingGetWay != null && !TextUtils.isEmpty(pendingGetWay)) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("page_url_parameter", "title=get_coin");
                        jsonObject.put("page_url", "earn_coins");
                        jsonObject.put("get_way", pendingGetWay);
                        jsonObject.put("coin_count", diff);
                        if (AppContextHolder.INSTANCE.getAppContext() != null) {
                            jsonObject.put("country_zip_code", LanguageUtils.getCountryCode(AppContextHolder.INSTANCE.getAppContext().getResources()));
                            jsonObject.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
                        }
                        jsonObject.put("result", "GET_COIN_SUCCESS");
                        SensorLogHandler.Companion.getInstance().trackEvent(EventName.GET_COIN_SUCCESS, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Cleared so each get way is reported with at most one coin increase.
                    pendingGetWay = "";
                }
                coinAnimationView.loop(false);
                coinAnimationView.playAnimation();
                coinAnimationView.addAnimatorListener(new CoinAnimatorListener(this,newCoin));
                tvAddedCoin.setText("+" + diff);
                BlinkHelper.startBlink(getContext(), tvAddedCoin);
            } else {
                tvCoinCount.setText("" + newCoin);
            }
        }
    }

    /**
     * The dialog is reused across calls, but its content is inflated again each time.
     */
    final void showFullScreenDialog() {
        if(getContext()==null){
            return;
        }
        if (fullScreenDialog == null) {
            fullScreenDialog = new Dialog(getContext());
        }

        Window dialog_window = fullScreenDialog.getWindow();

        dialog_window.getDecorView().setBackgroundColor(Color.TRANSPARENT);

        WindowManager.LayoutParams lp = dialog_window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog_window.setAttributes(lp);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_full_screen_layout, null);

        contentView.findViewById(R.id.popup_close).setOnClickListener(new DismissPopupClickListener(this));

        fullScreenDialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only the close button dismisses this dialog.
        fullScreenDialog.setCancelable(false);
        // Not shown once the activity is finishing.
        if (!getActivity().isFinishing()) {
            fullScreenDialog.show();
        }
    }

    void showOverLimitPopup(String popupTip) {
        String time;
        View contentView = LayoutInflater.from(TFCommonApplication.getAppContext()).inflate(R.layout.dialog_over_limit_layout, null);
        EventBus.getDefault().post("main_overlimit");
        overLimitPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        overLimitPopup.setOutsideTouchable(true);
        overLimitPopup.setClippingEnabled(false);
        overLimitPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // popupTip must have at least two lines. The seconds are taken from the first line, from
        // index 36 up to but not including its last character, with spaces removed. Anything left
        // that is not a plain number makes Long.valueOf throw.
        String[] datas = popupTip.split("\n");
        String firstLine = datas[0];
        String secondLine = datas[1];
        time = firstLine.substring(36, datas[0].length() - 1).replaceAll(" ", "");
        TextView tv = contentView.findViewById(R.id.timerView);
        // Lock end = now + seconds * 1000. For example, 3600 seconds locks tasks for 3,600,000 ms,
        // one hour from now.
        UserLoginPrefs.putValue(getContext(), "SP_CONTROL_REMOVE_TIME", (System.currentTimeMillis() + (Long.valueOf(time) * 1000L)));

        // Fires once when the lock ends, under the tag "FollowWorker".
        OneTimeWorkRequest chkWorker = new OneTimeWorkRequest.Builder(FollowTaskNotifyWorker.class)
                .setInitialDelay(Long.valueOf(time), TimeUnit.SECONDS)
                .addTag("FollowWorker").build();
        WorkManager.getInstance(getContext()).enqueue(chkWorker);

        overLimitCountDownTimer = new CountdownRefreshTimer(this, Long.valueOf(time) * 1000L, 1000L, tv);
        if (isAdded() && getActivity() != null && getContext() != null) {
            tv.setText(getString(R.string.limit_tip).replace("c1", TimeUtils.formatDuration(Long.valueOf(time) * 1000L)));
        }
        contentView.findViewById(R.id.modify_limit).setOnClickListener(new ChangePageClickListener(this));
        overLimitPopup.setOnDismissListener(new PopupDismissListener(this));
        dimWindow();
        // The countdown starts only together with the popup, so it is not started for a popup that
        // is already showing.
        if (!overLimitPopup.isShowing()) {
            if (overLimitCountDownTimer != null) {
                overLimitCountDownTimer.start();
            }
            overLimitPopup.showAtLocation(ivTiktokVideo, Gravity.CENTER, 0, 0);
        }
    }

    private void showTimerDialog(Long time) {
        if (timerDialog == null) {
            timerDialog = new Dialog(getContext());
        }

        Window dialog_window = timerDialog.getWindow();
        dialog_window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = dialog_window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog_window.setAttributes(lp);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_timer_layout, null);
        contentView.findViewById(R.id.popup_close).setOnClickListener(new DismissDialogClickListener(this));

        TextView time1 = contentView.findViewById(R.id.time);
        // Called only while the lock is active, so the remaining time is zero or more.
        CountDownTimer timer = new TimeLeftCountDownTimer(this, time - System.currentTimeMillis(), 1000L, time - System.currentTimeMillis(), time1);
        timerDialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        timerDialog.setCancelable(true);
        // However the dialog closes, its countdown stops with it.
        timerDialog.setOnDismissListener(dialog -> timer.cancel());
        timerDialog.show();
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (feedList != null) {
            feedList.clear();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (timerDialog != null) {
            timerDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.help})
    public void helpPop() {
        // Tapping anywhere in the popup's content closes it.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_help_layout, null);
        PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        contentView.setOnClickListener(v -> {
            pop.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        contentView.findViewById(R.id.help_center_btn).setOnClickListener(new HelpCenterClickListener(this, pop));

        contentView.findViewById(R.id.feedback_email_btn).setOnClickListener(new FeedbackEmailClickListener(this, pop));

        pop.setOutsideTouchable(true);
        pop.showAsDropDown(help);
    }

    final void showLanguagePopup() {
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.popup_language_layout, null);
        languagePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The names and codes are parallel arrays. The listener maps the tapped position to a code
        // by index.
        final String[] languages = LanguageUtils.languageNames;
        final String[] languageCodes = LanguageUtils.languageCodes;
        ListView languageListView = contentView.findViewById(R.id.list_view);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                R.layout.popup_language_list_item,
                R.id.language_item_tv, languages);
        languageListView.setAdapter(adapter);

        languagePopup.setBackgroundDrawable(new BitmapDrawable());
        languagePopup.setClippingEnabled(false);
        languagePopup.setOutsideTouchable(true);
        languagePopup.setFocusable(true);
        languagePopup.setContentView(contentView);
        // Drops down under chooseLanguage, shifted 20 dp toward the start.
        PopupWindowCompat.showAsDropDown(languagePopup, chooseLanguage, (0 - ScreenUtils.dp2px(20f)), 0, Gravity.START);

        contentView.setOnClickListener(v -> {
            languagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        languageListView.setOnItemClickListener(new LanguageSelectListener(this, languageCodes));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String channel) {
        "guideLoginSmallAccount".equals(channel);
    }

    @OnClick(R.id.btn_faq)
    public void toFAQ() {
        startActivity(new Intent(getActivity(), FaqActivity.class));

        // Click statistics
        MobclickAgent.onEvent(getActivity(), "wenhao", "按钮点击");
    }

    /**
     * Always opens LaunchActivity to sign in.
     */
    public void toLogin() {
        Intent intent;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            intent = new Intent(getContext(), LaunchActivity.class);
        } else {
            intent = new Intent(getContext(), LaunchActivity.class);
        }
        startActivity(intent);
    }
}
