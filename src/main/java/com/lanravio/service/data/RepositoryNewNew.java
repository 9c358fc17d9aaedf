/*
 * Sends the app's server calls (settings, tasks, feed, orders, payments, leaderboard, Instagram
 * and TikTok user data) through typed service proxies and hands each result to an RxObserver
 * supplied by the caller. A lazily built singleton gets every proxy once and keeps the application
 * Context for preference reads and analytics. PayPal calls use a proxy from PayPalNewApi; all the
 * others come from NetworkHttpApi. Each method builds or passes a request body, composes
 * Rx2Helper.applySchedulers onto the returned stream, subscribes the observer, and often logs a
 * MobclickAgent event right after. Several calls attach an MD5 sign built from the device UUID,
 * the package name, the request data and the suffix "42". getJsFile skips the proxies and fetches
 * a URL with its own OkHttp client.
 */
package com.lanravio.service.data;

import android.content.Context;

import com.lanravio.common.TFCommonApplication;
import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.NetworkHttpApi;
import com.lanravio.common.net.Rx2Helper;
import com.lanravio.common.net.RxObserver;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.util.SignUtils;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.data.bean.reponse.CheckInProgress;
import com.lanravio.service.data.bean.reponse.CoinsResponse;
import com.lanravio.service.data.bean.reponse.Contributor;
import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.data.bean.reponse.InsUserInfo;
import com.lanravio.service.data.bean.reponse.NewAppSettings;
import com.lanravio.service.data.bean.reponse.Order;
import com.lanravio.service.data.bean.reponse.PaymentRes;
import com.lanravio.service.data.bean.reponse.Popular;
import com.lanravio.service.data.bean.reponse.SilentFollowBean;
import com.lanravio.service.data.bean.reponse.TigerRes;
import com.lanravio.service.data.bean.reponse.TurnTableResult;
import com.lanravio.service.data.bean.reponse.TurnTableState;
import com.lanravio.service.data.bean.reponse.Withdraw;
import com.lanravio.service.data.bean.request.AdTurnTable;
import com.lanravio.service.data.bean.request.BuyView;
import com.lanravio.service.data.bean.request.BuyViewByCash;
import com.lanravio.service.data.bean.request.CustomAd;
import com.lanravio.service.data.bean.request.CustomService;
import com.lanravio.service.data.bean.request.FeedBody;
import com.lanravio.service.data.bean.request.GPCoins;
import com.lanravio.service.data.bean.request.GPViews;
import com.lanravio.service.data.bean.request.GetFreeView;
import com.lanravio.service.data.bean.request.GetSilentFollowList;
import com.lanravio.service.data.bean.request.InitFinish;
import com.lanravio.service.data.bean.request.InviteCode;
import com.lanravio.service.data.bean.request.Log;
import com.lanravio.service.data.bean.request.PaymentCBRequest;
import com.lanravio.service.data.bean.request.PaymentRequest;
import com.lanravio.service.data.bean.request.PaypalRequest;
import com.lanravio.service.data.bean.request.TigerBody;
import com.lanravio.service.data.bean.request.TikTokUserData;
import com.lanravio.service.data.bean.request.WithdrawBody;
import com.lanravio.service.data.services.IAppSettingService;
import com.lanravio.service.data.services.IBuyService;
import com.lanravio.service.data.services.IFeedService;
import com.lanravio.service.data.services.IGPService;
import com.lanravio.service.data.services.ILeaderBoardService;
import com.lanravio.service.data.services.ILogService;
import com.lanravio.service.data.services.IOrderService;
import com.lanravio.service.data.services.IPayPalService;
import com.lanravio.service.data.services.IShareService;
import com.lanravio.service.data.services.ITaskService;
import com.lanravio.service.data.services.ITigerService;
import com.lanravio.service.data.services.InsService;
import com.lanravio.service.data.services.TikTikService;
import com.lanravio.service.entity.UserAddInfoEntity;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Callers reach this implementation of IRepositoryNew only through getInstance, because the
 * constructor is private.
 */
public class RepositoryNewNew implements IRepositoryNew {
    private static final String TAG = "Repository";
    /**
     * volatile is required for the double-checked locking in getInstance, so that a thread reading
     * a non-null INSTANCE also sees the fields the constructor set.
     */
    private static volatile RepositoryNewNew INSTANCE;
    /**
     * Holds the application-level Context from TFCommonApplication, not an Activity, so keeping it
     * in a process-wide singleton does not hold a screen in memory; it is used for
     * SharedPreferences reads and analytics events.
     */
    private Context mContext;

    /**
     * The service proxies are created once in the constructor and shared by every call on the
     * singleton; no method reassigns them.
     */
    private IAppSettingService mIAppSettingService;
    private IBuyService mIBuyService;
    private IFeedService mIFeedService;
    private ILogService mILogService;
    private IOrderService mIOrderService;
    private ITaskService mITaskService;
    private IShareService mIShareService;
    private IPayPalService mIPayPalService;
    private IGPService mIGPService;
    private ILeaderBoardService mILeaderBoardService;
    private InsService mInsService;
    private ITigerService mITigerService;
    private TikTikService mTikTikService;

    /**
     * Needs TFCommonApplication.getInstance() to return the running application, so getInstance
     * must not be called before the application object exists. Every proxy except mIPayPalService
     * comes from NetworkHttpApi, which means the methods using mIPayPalService go through
     * PayPalNewApi's client setup instead.
     */
    private RepositoryNewNew() {
        mIAppSettingService = NetworkHttpApi.getInstance(TFCommonApplication.getInstance()).getService(IAppSettingService.class);
        mIBuyService = NetworkHttpApi.getInstance(TFCommonApplication.getInstance()).getService(IBuyService.class);
        mIFeedService = NetworkHttpApi.getInstance(TFCommonApplication.getInstance()).getService(IFeedService.class);
        mILogService = NetworkHttpApi.getInstance(TFCommonApplication.getInstance()).getService(ILogService.class);
        mIOrderService = NetworkHttpApi.getInstance(TFCommonApplication.getInstance()).getService(IOrderService.class);
        mITaskService = NetworkHttpApi.getInstance(TFCommonApplication.getInstance()).getService(ITaskService.class);
        mIShareService = NetworkHttpApi.getInstance(TFCommonApplication.getInstance()).getService(IShareService.class);
        mIPayPalService = PayPalNewApi.getInstance(TFCommonApplication.getInstance()).getService(IPayPalService.class);
        mIGPService = NetworkHttpApi.getInstance(TFCommonApplication.getInstance()).getService(IGPService.class);
        mILeaderBoardService = NetworkHttpApi.getInstance(TFCommonApplication.getInstance()).getService(ILeaderBoardService.class);
        mInsService = NetworkHttpApi.getInstance(TFCommonApplication.getInstance()).getService(InsService.class);
        mITigerService = NetworkHttpApi.getInstance(TFCommonApplication.getInstance()).getService(ITigerService.class);
        mTikTikService = NetworkHttpApi.getInstance(TFCommonApplication.getInstance()).getService(TikTikService.class);
        mContext = TFCommonApplication.getInstance();
    }

    /**
     * The first null check skips the lock once the instance exists. The second check inside the
     * lock stops two threads that both saw null from each building a repository.
     */
    public static RepositoryNewNew getInstance() {
        if (INSTANCE == null) {
            synchronized (RepositoryNewNew.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RepositoryNewNew();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void getNewAppSetting(RxObserver<BaseBean<NewAppSettings>> rxObserver) {
        // Reads the saved "SP_AAID" preference and sends it as the request argument; an empty
        // string is sent when nothing was saved. getAppSetting below uses the same value.
        mIAppSettingService.getNewAppSetting(UserLoginPrefs.getStringValue(mContext, "SP_AAID", "")).compose(Rx2Helper.<BaseBean<NewAppSettings>>applySchedulers()).subscribe(rxObserver);
    }

    @Override
    public void getLoginCoin(RxObserver<BaseBean<String>> rxObserver) {
        // Adds nothing to the request and logs no analytics event; the observer receives the
        // server's BaseBean unchanged.
        mITaskService.getLoginCoin().compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
    }

    @Override
    public void leaderBoardPopular(RxObserver<Popular> rxObserver) {
        // Leaderboard observers receive Popular (and Contributor below) directly, not wrapped in
        // BaseBean, so their callbacks have no BaseBean envelope to unwrap.
        mILeaderBoardService.leaderBoardPopular().compose(Rx2Helper.<Popular>applySchedulers()).subscribe(rxObserver);
    }

    @Override
    public void leaderBoardContributor(RxObserver<Contributor> rxObserver) {
        mILeaderBoardService.leaderBoardContributor().compose(Rx2Helper.<Contributor>applySchedulers()).subscribe(rxObserver);

    }

    /**
     * Both withdrawRecord overloads pass the fixed string "leaderboard" as the first argument. The
     * second overload only appends the caller's data string.
     */
    @Override
    public void withdrawRecord(RxObserver<Withdraw> rxObserver) {
        mILeaderBoardService.withdrawRecord("leaderboard").compose(Rx2Helper.<Withdraw>applySchedulers()).subscribe(rxObserver);
    }

    @Override
    public void withdrawRecord(RxObserver<Withdraw> rxObserver, String data) {
        mILeaderBoardService.withdrawRecord("leaderboard", data).compose(Rx2Helper.<Withdraw>applySchedulers()).subscribe(rxObserver);
    }

    /**
     * Withdrawal requests go through the leaderboard service proxy, not a separate one; the body
     * is forwarded as given.
     */
    @Override
    public void withdraw(RxObserver<BaseBean<String>> rxObserver, WithdrawBody withdrawBody) {
        mILeaderBoardService.withdraw(withdrawBody).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
    }

    @Override
    public void getAppSetting(RxObserver<BaseBean<AppSettings>> rxObserver) {
        mIAppSettingService.getAppSetting(UserLoginPrefs.getStringValue(mContext, "SP_AAID", "")).compose(Rx2Helper.<BaseBean<AppSettings>>applySchedulers()).subscribe(rxObserver);
    }

    /**
     * Convenience overload that wraps pid, uid and photo into a GetFreeView and hands it to the
     * overload taking a body and uniqueId.
     */
    public void getFreeViews(RxObserver<BaseBean<String>> rxObserver, String pid, String uid, FeedTask.Media photo, String uniqueId) {
        getFreeViews(rxObserver, new GetFreeView(pid, uid, photo), uniqueId);
    }

    @Override
    public void getFreeViews(RxObserver<BaseBean<String>> rxObserver, GetFreeView body, String uniqueId) {
        mITaskService.getFreeViews(body).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        // The event is logged right after subscribing, in the same thread, whether or not the
        // request later succeeds, so the count reflects requests sent rather than views granted.
        MobclickAgent.onEvent(mContext, "getFreeViews");
    }

    /**
     * Same wrapping as above, for callers that have no uniqueId.
     */
    public void getFreeViews(RxObserver<BaseBean<String>> rxObserver, String pid, String uid, FeedTask.Media photo) {
        getFreeViews(rxObserver, new GetFreeView(pid, uid, photo));
    }

    @Override
    public void getFreeViews(RxObserver<BaseBean<String>> rxObserver, GetFreeView body) {
        mITaskService.getFreeViews(body).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "getFreeViews");
    }

    @Override
    public void buyFbView(RxObserver<BaseBean<String>> rxObserver, String pid, String uid, FeedTask.Media photo) {
        // The platform field of BuyView is fixed to "facebook" here and to "instagram" in
        // buyInsView; buyView lets the caller choose the platform type.
        mIBuyService.buyView(new BuyView(pid, "facebook", uid, photo)).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "buyFbView");
    }

    @Override
    public void customService(RxObserver<BaseBean<String>> rxObserver, CustomService body) {
        mILogService.customService(body).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
    }

    @Override
    public void buyInsView(RxObserver<BaseBean<String>> rxObserver, String pid, String uid, FeedTask.Media photo) {
        mIBuyService.buyView(new BuyView(pid, "instagram", uid, photo)).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "buyInsView");
    }

    /**
     * Identical to the four-argument buyView except that label goes into the BuyView body; both
     * log the same "buyView" event, so analytics cannot tell the two apart.
     */
    @Override
    public void buyView(RxObserver<BaseBean<String>> rxObserver, String pid, String type, String uid, FeedTask.Media photo, String label) {
        mIBuyService.buyView(new BuyView(pid, type, uid, photo, label)).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "buyView");
    }

    @Override
    public void buyView(RxObserver<BaseBean<String>> rxObserver, String pid, String type, String uid, FeedTask.Media photo) {
        mIBuyService.buyView(new BuyView(pid, type, uid, photo)).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "buyView");
    }

    /**
     * Cash purchases go through the PayPal proxy rather than the buy service, so they follow
     * PayPalNewApi's client settings.
     */
    @Override
    public void buyViewsByCash(RxObserver<BaseBean<String>> rxObserver, String pid, String type, String uid, FeedTask.Media photo, String label) {
        mIPayPalService.buyViewsByCash(new BuyViewByCash(pid, type, uid, photo, label)).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "buyViewsByCash");
    }

    @Override
    public void buyViewsByCash(RxObserver<BaseBean<String>> rxObserver, String pid, String type, String uid, FeedTask.Media photo) {
        mIPayPalService.buyViewsByCash(new BuyViewByCash(pid, type, uid, photo)).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "buyViewsByCash");
    }

    /**
     * Reuses the BuyViewByCash body type with a commodityId in place of a label and posts it to a
     * separate endpoint, buyViewsByCommodity.
     */
    @Override
    public void buyViewsByCommodity(RxObserver<BaseBean<String>> rxObserver, String pid, String type, String uid, FeedTask.Media photo, int commodityId) {
        mIPayPalService.buyViewsByCommodity(new BuyViewByCash(pid, type, uid, photo, commodityId)).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "buyViewsByCommodity");
    }

    @Override
    public void getFeedByTag(RxObserver<BaseBean<List<FeedTask>>> rxObserver, String data) {
        mIFeedService.getFeedByTag(data).compose(Rx2Helper.<BaseBean<List<FeedTask>>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "getFeedByTag");
    }

    @Override
    public void getMoreFeedByTag(RxObserver<BaseBean<List<FeedTask>>> rxObserver, String data, String data2) {
        // data2 is passed as the second argument next to the tag data; both strings are forwarded
        // untouched.
        mIFeedService.getMoreFeedByTag(data, data2).compose(Rx2Helper.<BaseBean<List<FeedTask>>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "getMoreFeedByTag");
    }

    @Override
    public void gpCoins(RxObserver<BaseBean<String>> rxObserver, GPCoins body) {
        mIGPService.GPCoins(body).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
    }

    @Override
    public void gpViews(RxObserver<BaseBean<String>> rxObserver, GPViews body) {
        mIGPService.GPViews(body).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);

    }

    @Override
    public void callFeedBack(RxObserver<BaseBean<String>> rxObserver, String data, String type, String de, boolean useUrl) {
        // The sign is the MD5 of plain concatenation with no separators: device UUID, then package
        // name, data, type and the literal "42". For data "123" and type "like", the hashed text
        // is UUID + package + "123like42". Only data and type enter the sign; de and useUrl travel
        // in the body beside it.
        String sign = SignUtils.md5(DeviceUtils.getOrCreateDeviceUuid(TFCommonApplication.getInstance()) + TFCommonApplication.getInstance().getPackageName() + data + type + "42");
        FeedBody body = new FeedBody(data, type, sign, de, useUrl);
        mIFeedService.callFeedBack(body).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "callFeedBack");
    }

    /**
     * Same sign as the overload above; media_id is added to the body but is not part of the signed
     * text.
     */
    @Override
    public void callFeedBack(RxObserver<BaseBean<String>> rxObserver, String data, String type, String de, boolean useUrl, String media_id) {
        String sign = SignUtils.md5(DeviceUtils.getOrCreateDeviceUuid(TFCommonApplication.getInstance()) + TFCommonApplication.getInstance().getPackageName() + data + type + "42");
        FeedBody body = new FeedBody(data, type, sign, de, useUrl, media_id);
        mIFeedService.callFeedBack(body).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "callFeedBack");
    }

    /**
     * Same sign again; likeCountCommitRequest goes into the body without being signed.
     */
    @Override
    public void callFeedBack(RxObserver<BaseBean<String>> rxObserver, String data, String type, String de, boolean useUrl, String media_id, FeedBody.LikeCountCommitRequest likeCountCommitRequest) {
        String sign = SignUtils.md5(DeviceUtils.getOrCreateDeviceUuid(TFCommonApplication.getInstance()) + TFCommonApplication.getInstance().getPackageName() + data + type + "42");
        FeedBody body = new FeedBody(data, type, sign, de, useUrl, media_id, likeCountCommitRequest);
        mIFeedService.callFeedBack(body).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "callFeedBack");
    }

    @Override
    public void getOrders(RxObserver<BaseBean<List<Order>>> rxObserver, String data, String page, String size) {
        // page and size are strings passed straight to the order service, with no parsing or range
        // check here.
        mIOrderService.getOrders(data, page, size).compose(Rx2Helper.<BaseBean<List<Order>>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "getOrders");
    }

    @Override
    public void log(RxObserver<String> rxObserver, Log body) {
        // The observer gets a plain String rather than a BaseBean, and no analytics event is
        // logged for log calls.
        mILogService.log(body).compose(Rx2Helper.<String>applySchedulers()).subscribe(rxObserver);
    }

    @Override
    public void initFeedByTag(RxObserver<BaseBean<List<FeedTask>>> rxObserver, String data, boolean isBigV) {
        // isBigV is forwarded as a separate request argument together with the tag data.
        mIFeedService.initFeedByTag(data, isBigV).compose(Rx2Helper.<BaseBean<List<FeedTask>>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "initFeedByTag");
    }

    @Override
    public void checkIn(RxObserver<BaseBean<String>> rxObserver) {
        mITaskService.checkIn().compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "checkIn");
    }

    @Override
    public void shareCallback(RxObserver<BaseBean<String>> rxObserver, String data) {
        mITaskService.shareCallback(data).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "shareCallback");
    }

    @Override
    public void inviteCode(RxObserver<BaseBean<String>> rxObserver, String data) {
        // Same sign scheme as callFeedBack but with no type: UUID + package + invite code + "42".
        String sign = SignUtils.md5(DeviceUtils.getOrCreateDeviceUuid(TFCommonApplication.getInstance()) + TFCommonApplication.getInstance().getPackageName() + data + "42");
        InviteCode body = new InviteCode(data, sign);
        mIShareService.inviteCode(body).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        // The event name "InviteCode" starts with a capital letter, unlike the method name.
        // Analytics matches event names by exact string, so changing the spelling creates a
        // separate event.
        MobclickAgent.onEvent(mContext, "InviteCode");
    }

    @Override
    public void bindEmail(RxObserver<BaseBean<String>> rxObserver, String data) {
        mILogService.bindEmail(data).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
    }

    @Override
    public void addRegistrationToken(RxObserver<BaseBean<String>> rxObserver, String data) {
        // Registration-token add and remove are plain pass-throughs of the token string, each with
        // its own analytics event.
        mIShareService.addRegistrationToken(data).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "addRegistrationToken");
    }

    @Override
    public void removeRegistrationToken(RxObserver<BaseBean<String>> rxObserver, String data) {
        mIShareService.removeRegistrationToken(data).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "removeRegistrationToken");
    }

    @Override
    public void adTurnTable(RxObserver<BaseBean<String>> rxObserver) {
        // Each call makes a fresh 20-character token. The sign is md5(deviceId + packageName +
        // token + "finishAdTurntable" + 42); the int 42 turns into the text "42" during
        // concatenation, so the suffix matches the other signs. Only token and sign go into the
        // body; the command string is used only inside the sign.
        String deviceId = DeviceUtils.getOrCreateDeviceUuid(TFCommonApplication.getInstance());
        String packageName = TFCommonApplication.getInstance().getPackageName();
        String token = getRandomString(20);
        String command = "finishAdTurntable";
        int random = 42;
        String sign = SignUtils.md5(deviceId + packageName + token + command + random);
        AdTurnTable body = new AdTurnTable(token, sign);
        mITaskService.adTurnTable(body).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "adTurnTable");
    }

    @Override
    public void adCallback(RxObserver<BaseBean<String>> rxObserver, String callId, String interstitialPre) {
        // callId and interstitialPre are forwarded as two separate arguments, unsigned.
        mITaskService.adCallback(callId, interstitialPre).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "adCallback");
    }

    @Override
    public void customAdCallback(RxObserver<BaseBean<String>> rxObserver, String data) {
        // Signed the same way as inviteCode: UUID + package + data + "42". The data and its sign
        // travel together in a CustomAd body.
        String sign = SignUtils.md5(DeviceUtils.getOrCreateDeviceUuid(TFCommonApplication.getInstance()) + TFCommonApplication.getInstance().getPackageName() + data + "42");
        CustomAd bean = new CustomAd(data, sign);
        mITaskService.customAdCallback(bean).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "customAdCallback");
    }

    @Override
    public void downloadCallback(RxObserver<BaseBean<String>> rxObserver) {
        mITaskService.downloadCallback().compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        // The event name here is "downloadTaskCallback", not the method name, so a dashboard
        // search for "downloadCallback" will not find it.
        MobclickAgent.onEvent(mContext, "downloadTaskCallback");
    }

    @Override
    public void rateUsCallback(RxObserver<BaseBean<String>> rxObserver) {
        mITaskService.rateUsCallback().compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "rateUsCallback");
    }

    @Override
    public void getPayPalToken(RxObserver<BaseBean<String>> rxObserver) {
        // The PayPal token and checkout calls go through the PayPal proxy and log no analytics
        // events.
        mIPayPalService.getPayPalToken().compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
    }

    @Override
    public void getPayPalCheckouts(RxObserver<BaseBean<String>> rxObserver, PaypalRequest body) {
        mIPayPalService.getPayPalCheckouts(body).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
    }

    @Override
    public void addDeviceInfo(RxObserver<BaseBean<String>> rxObserver, UserAddInfoEntity data) {
        mIShareService.addDeviceInfo(data).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
        MobclickAgent.onEvent(mContext, "addDeviceInfo");
    }

    @Override
    public void googlePayCallBack(RxObserver<BaseBean<String>> rxObserver, PaymentRequest paymentRequest) {
        // The Google Pay callback uses the same PaymentRequest type as createPaymentIntent but
        // goes to the GP service.
        mIGPService.googlePayCallBack(paymentRequest).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(rxObserver);
    }

    @Override
    public void createPaymentIntent(RxObserver<PaymentRes> observer, PaymentRequest body) {
        // createPaymentIntent goes through the buy service on NetworkHttpApi, not the PayPal
        // proxy. Its observer receives PaymentRes unwrapped.
        mIBuyService.createPaymentIntent(body).compose(Rx2Helper.<PaymentRes>applySchedulers()).subscribe(observer);
    }

    @Override
    public void paymentCallback(RxObserver<BaseBean<String>> observer, PaymentCBRequest paymentCBRequest) {
        // The payment result callback is forwarded unchanged; the caller sends it after its own
        // payment step completes.
        mIBuyService.paymentCallback(paymentCBRequest).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(observer);
    }

    @Override
    public void getCheckInProgress(RxObserver<BaseBean<CheckInProgress>> observer) {
        mITaskService.getCheckInProgress().compose(Rx2Helper.<BaseBean<CheckInProgress>>applySchedulers()).subscribe(observer);
    }

    @Override
    public void fbGuideCallback(RxObserver<BaseBean<String>> observer) {
        mITaskService.fbGuideCallback().compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(observer);
        MobclickAgent.onEvent(mContext, "fbGuideCallback");
    }

    @Override
    public void endTurnTable(RxObserver<BaseBean<TurnTableResult>> observer, String command) {
        // Sends the caller's command together with the fixed string "startTurnTable" as the second
        // argument. The result comes back as a TurnTableResult inside BaseBean.
        mITaskService.endTurnTable(command, "startTurnTable").compose(Rx2Helper.<BaseBean<TurnTableResult>>applySchedulers()).subscribe(observer);
        MobclickAgent.onEvent(mContext, "endTurnTable");
    }

    @Override
    public void getTurnTableState(RxObserver<BaseBean<TurnTableState>> observer) {
        // Reads turntable state without logging an event; callers can query it before deciding to
        // start or end a spin.
        mITaskService.getTurnTableState().compose(Rx2Helper.<BaseBean<TurnTableState>>applySchedulers()).subscribe(observer);
    }

    @Override
    public void feedShareCallback(RxObserver<BaseBean<String>> observer, FeedBody feedBody) {
        // Unlike callFeedBack, the FeedBody is sent exactly as the caller built it; no sign is
        // added here.
        mITaskService.feedShareCallback(feedBody).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(observer);
    }

    @Override
    public void getCoinNum(RxObserver<BaseBean<CoinsResponse>> observer) {
        mIAppSettingService.getCoinNum().compose(Rx2Helper.<BaseBean<CoinsResponse>>applySchedulers()).subscribe(observer);
    }

    @Override
    public void postTikTokUserInfo(RxObserver<BaseBean<String>> observer, TikTokUserData userData) {
        // TikTok user data goes to TikTikService as given.
        mTikTikService.postTikTokInfo(userData).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(observer);
    }

    @Override
    public void postInsUserInfo(RxObserver<BaseBean<String>> observer, InsUserInfo insUserInfo) {
        // Only insUserInfo.getUser() is sent. A null insUserInfo throws a NullPointerException
        // here, before any request starts.
        mInsService.postInsUserInfo(insUserInfo.getUser()).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(observer);
    }

    @Override
    public void getSlientFollowList(RxObserver<BaseBean<List<SilentFollowBean>>> observer, GetSilentFollowList list) {
        // The request object is forwarded as is; the observer receives a list of SilentFollowBean
        // inside BaseBean.
        mInsService.getSilentFollowList(list).compose(Rx2Helper.<BaseBean<List<SilentFollowBean>>>applySchedulers()).subscribe(observer);

    }

    @Override
    public void getInitFinish(RxObserver<BaseBean<String>> observer, InitFinish list) {
        // Despite the parameter name, the InitFinish object is a single request body that is sent
        // as given.
        mInsService.getInitFinishFollowList(list).compose(Rx2Helper.<BaseBean<String>>applySchedulers()).subscribe(observer);
    }

    @Override
    public void tigerRoll(RxObserver<TigerRes> observer, TigerBody body) {
        // TigerRes reaches the observer directly, not wrapped in BaseBean.
        mITigerService.tigerRoll(body).compose(Rx2Helper.<TigerRes>applySchedulers()).subscribe(observer);

    }

    /**
     * Each call builds a new OkHttpClient with 10-second connect and read timeouts. No Rx
     * schedulers are used, so the callback runs on OkHttp's background thread and must switch
     * threads before touching UI. The caller owns the Response in onResponse and must close its
     * body.
     */
    @Override
    public void getJsFile(String url, Callback callback) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        // OkHttp's Request.Builder.url throws IllegalArgumentException when the string is not a
        // valid http or https URL, so a malformed url fails here, on the caller's thread, rather
        // than in onFailure.
        final Request request = new Request.Builder().get().url(url).build();
        // The anonymous Callback forwards failure and response to the caller's callback unchanged,
        // with no retries or status checks; a non-2xx response still arrives through onResponse.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(call, response);
            }
        });
    }

    /**
     * Builds a string of the given length from the 62 letters and digits. nextInt(62) returns 0 to
     * 61, which covers every index of that alphabet. A length of zero or less skips the loop and
     * returns an empty string. adTurnTable uses it with length 20 for its per-call token.
     */
    public static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }
}
