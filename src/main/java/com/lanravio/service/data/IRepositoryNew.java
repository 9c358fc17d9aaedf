/*
 * Declares the asynchronous operations of a data repository, covering feeds, view and coin
 * purchases, ad, share and payment callbacks, check-ins, withdrawals, a turntable, and device and
 * registration-token updates. No method returns a value. Each one hands its outcome to the
 * RxObserver passed first, which is typed with the response model it expects; getJsFile alone
 * reports through an OkHttp Callback instead. Most observers expect a BaseBean wrapper around the
 * payload, while log, the two leaderboard calls, tigerRoll, createPaymentIntent and both
 * withdrawRecord overloads take the bare model. Several operations come as overloads that add a
 * trailing argument, and the interface itself fixes no order between calls.
 */
package com.lanravio.service.data;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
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
import com.lanravio.service.data.bean.request.CustomService;
import com.lanravio.service.data.bean.request.FeedBody;
import com.lanravio.service.data.bean.request.GPCoins;
import com.lanravio.service.data.bean.request.GPViews;
import com.lanravio.service.data.bean.request.GetFreeView;
import com.lanravio.service.data.bean.request.GetSilentFollowList;
import com.lanravio.service.data.bean.request.InitFinish;
import com.lanravio.service.data.bean.request.Log;
import com.lanravio.service.data.bean.request.PaymentCBRequest;
import com.lanravio.service.data.bean.request.PaymentRequest;
import com.lanravio.service.data.bean.request.PaypalRequest;
import com.lanravio.service.data.bean.request.TigerBody;
import com.lanravio.service.data.bean.request.TikTokUserData;
import com.lanravio.service.data.bean.request.WithdrawBody;
import com.lanravio.service.entity.UserAddInfoEntity;

import java.util.List;

import okhttp3.Callback;

public interface IRepositoryNew {
    void getAppSetting(RxObserver<BaseBean<AppSettings>> rxObserver);
    void getInitFinish(RxObserver<BaseBean<String>> rxObserver, InitFinish initFinish);


    void getFeedByTag(RxObserver<BaseBean<List<FeedTask>>> rxObserver, String tag);

    /**
     * Differs from getFeedByTag only by the isInitFeed flag; both deliver a BaseBean list of
     * FeedTask for the given tag, so one observer type serves either call.
     */
    void initFeedByTag(RxObserver<BaseBean<List<FeedTask>>> rxObserver, String tag, boolean isInitFeed);

    /**
     * Log here is the request bean imported from the bean.request package, not android.util.Log,
     * and the observer receives the raw String response with no BaseBean wrapper.
     */
    void log(RxObserver<String> rxObserver, Log logPara);

    /**
     * Takes the same tag plus the cusor value and delivers the same BaseBean list of FeedTask as
     * getFeedByTag, so follow-up pages can reuse that observer type.
     */
    void getMoreFeedByTag(RxObserver<BaseBean<List<FeedTask>>> rxObserver, String tag, String cusor);

    void getFreeViews(RxObserver<BaseBean<String>> rxObserver, GetFreeView body);

    /**
     * Overload that passes uniqueId alongside the GetFreeView body; both forms deliver BaseBean of
     * String.
     */
    void getFreeViews(RxObserver<BaseBean<String>> rxObserver, GetFreeView body, String uniqueId);

    /**
     * buyFbView and buyInsView take buyView's parameters without imageType: the string s, uniqueId
     * and the FeedTask.Media item.
     */
    void buyFbView(RxObserver<BaseBean<String>> rxObserver, String s, String uniqueId, FeedTask.Media media);

    void buyInsView(RxObserver<BaseBean<String>> rxObserver, String s, String uniqueId, FeedTask.Media media);

    void buyView(RxObserver<BaseBean<String>> rxObserver, String s, String uniqueId,String imageType,
                 FeedTask.Media media);
    /**
     * Adds a trailing pageCallback to the five-argument buyView; the observer type is the same.
     */
    void buyView(RxObserver<BaseBean<String>> rxObserver, String s, String uniqueId,String imageType,
                 FeedTask.Media media, String pageCallback);

    /**
     * callFeedBack has three overloads: this base form, one adding pageCallBack, and one at the
     * end of the interface adding commodityId and a FeedBody.LikeCountCommitRequest body.
     */
    void callFeedBack(RxObserver<BaseBean<String>> rxObserver, String lastPage, String postId, String imageType, boolean isFromProfile);

    void callFeedBack(RxObserver<BaseBean<String>> rxObserver, String lastPage, String postId, String imageType, boolean isFromProfile,
                      String pageCallBack);

    /**
     * Both leaderboard calls take no arguments and deliver Popular or Contributor directly, not
     * inside BaseBean.
     */
    void leaderBoardPopular(RxObserver<Popular> rxObserver);

    void leaderBoardContributor(RxObserver<Contributor> rxObserver);

    void withdraw(RxObserver<BaseBean<String>> rxObserver, WithdrawBody body);

    void postInsUserInfo(RxObserver<BaseBean<String>> rxObserver, InsUserInfo insUserInfo);

    void inviteCode(RxObserver<BaseBean<String>> rxObserver, String code);

    void  getLoginCoin(RxObserver<BaseBean<String>> rxObserver);

    void getCoinNum(RxObserver<BaseBean<CoinsResponse>> rxObserver);
    void getNewAppSetting(RxObserver<BaseBean<NewAppSettings>> rxObserver);

    /**
     * The only operation without an RxObserver; the outcome of loading url arrives through the
     * OkHttp Callback's onResponse or onFailure.
     */
    void getJsFile(String url, Callback callback);

    void adCallback(RxObserver<BaseBean<String>> rxObserver, String callId, String interstitialPre);

    void shareCallback(RxObserver<BaseBean<String>> rxObserver, String callId);

    void adTurnTable(RxObserver<BaseBean<String>> rxObserver);

    void feedShareCallback(RxObserver<BaseBean<String>> rxObserver, FeedBody feedBody);

    void customAdCallback(RxObserver<BaseBean<String>> rxObserver, String requestId);

    void addDeviceInfo(RxObserver<BaseBean<String>> rxObserver, UserAddInfoEntity userAddInfoEntity);

    void bindEmail(RxObserver<BaseBean<String>> rxObserver, String email);

    void getOrders(RxObserver<BaseBean<List<Order>>> rxObserver, String plainText, String platform, String version);

    void getPayPalToken(RxObserver<BaseBean<String>> rxObserver);

    void getPayPalCheckouts(RxObserver<BaseBean<String>> rxObserver, PaypalRequest paypalRequest);

    void googlePayCallBack(RxObserver<BaseBean<String>> rxObserver, PaymentRequest paymentRequest);

    void gpViews(RxObserver<BaseBean<String>> rxObserver,  GPViews gpViews);

    void addRegistrationToken(RxObserver<BaseBean<String>> rxObserver, String token);

    void checkIn(RxObserver<BaseBean<String>> rxObserver);

    void getCheckInProgress(RxObserver<BaseBean<CheckInProgress>> rxObserver);

    /**
     * The method is spelled getSlientFollowList, so an implementation must use that exact spelling
     * to override it.
     */
    void getSlientFollowList(RxObserver<BaseBean<List<SilentFollowBean>>> rxObserver, GetSilentFollowList getSlientFollowList);

    void gpCoins(RxObserver<BaseBean<String>> rxObserver,  GPCoins gpViews);

    void removeRegistrationToken(RxObserver<BaseBean<String>> rxObserver, String token);

    /**
     * The six-argument overload adds a trailing callback string; buyViewsByCommodity below takes
     * the same uuid, type, feedId and media plus an int commodityId.
     */
    void buyViewsByCash(RxObserver<BaseBean<String>> rxObserver, String uuid, String type, String feedId, FeedTask.Media media);

    void buyViewsByCash(RxObserver<BaseBean<String>> rxObserver, String uuid, String type, String feedId, FeedTask.Media media, String callback);

    void rateUsCallback(RxObserver<BaseBean<String>> rxObserver);

    void postTikTokUserInfo(RxObserver<BaseBean<String>> rxObserver, TikTokUserData reportBody);

    void customService(RxObserver<BaseBean<String>> rxObserver, CustomService customService);

    void paymentCallback(RxObserver<BaseBean<String>> rxObserver, PaymentCBRequest paymentCBRequest);

    void getTurnTableState(RxObserver<BaseBean<TurnTableState>> rxObserver);

    void endTurnTable(RxObserver<BaseBean<TurnTableResult>> rxObserver, String id);

    void downloadCallback(RxObserver<BaseBean<String>> rxObserver);

    void fbGuideCallback(RxObserver<BaseBean<String>> rxObserver);

    /**
     * tigerRoll and createPaymentIntent deliver TigerRes and PaymentRes unwrapped; PaymentRequest
     * is also the body type taken by googlePayCallBack.
     */
    void tigerRoll(RxObserver<TigerRes> rxObserver, TigerBody tigerBody);

    void createPaymentIntent(RxObserver<PaymentRes> rxObserver, PaymentRequest paymentRequest);

    void withdrawRecord(RxObserver<Withdraw> rxObserver);

    /**
     * Paged overload of withdrawRecord; page is passed as a String, and the result is Withdraw
     * without BaseBean.
     */
    void withdrawRecord(RxObserver<Withdraw> rxObserver, String page);

    void buyViewsByCommodity(RxObserver<BaseBean<String>> rxObserver, String uuid, String type, String feedId, FeedTask.Media media, int commodityId);

    void callFeedBack(RxObserver<BaseBean<String>> rxObserver, String lastPage, String postId, String imageType, boolean isFromProfile, String commodityId, FeedBody.LikeCountCommitRequest body);
}
