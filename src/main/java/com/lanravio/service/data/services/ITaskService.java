/*
 * Reports reward tasks to the server and reads their state. Most calls are POSTs answering
 * BaseBean<String>; only getCheckInProgress and getTurnTableState are GETs with typed data, and
 * endTurnTable returns a TurnTableResult.
 */
package com.lanravio.service.data.services;

import com.lanravio.common.net.BaseBean;
import com.lanravio.service.data.bean.reponse.CheckInProgress;
import com.lanravio.service.data.bean.reponse.TurnTableResult;
import com.lanravio.service.data.bean.reponse.TurnTableState;
import com.lanravio.service.data.bean.request.AdTurnTable;
import com.lanravio.service.data.bean.request.CustomAd;
import com.lanravio.service.data.bean.request.FeedBody;
import com.lanravio.service.data.bean.request.GetFreeView;

import io.reactivex.Observable;
import retrofit2.http.*;

/**
 * Rewarded tasks: check-in, free followers, one-off tasks and the prize wheel.
 */
public interface ITaskService {

    @POST("/v1/task/loginCoin")
    Observable<BaseBean<String>> getLoginCoin();

    @POST("/v1/task/freeViews")
    Observable<BaseBean<String>> getFreeViews(@Body GetFreeView body);

    @POST("/v1/task/checkIn")
    Observable<BaseBean<String>> checkIn();

    /**
     * id goes in the URL query even though this is a POST.
     */
    @POST("/v1/task/share")
    Observable<BaseBean<String>> shareCallback(@Query("id") String id);

    @POST("/v1/task/adTurntable")
    Observable<BaseBean<String>> adTurnTable(@Body AdTurnTable body);

    /**
     * Both values are query parameters on a POST; Retrofit omits either one from the URL when it
     * is null.
     */
    @POST("/v1/task/adCallback")
    Observable<BaseBean<String>> adCallback(@Query("callId") String callId, @Query("interstitialPre") String interstitialPre);

    @POST("/v1/task/customAd")
    Observable<BaseBean<String>> customAdCallback(@Body CustomAd body);

    @POST("/v1/task/download")
    Observable<BaseBean<String>> downloadCallback();

    @POST("/v1/task/rateUs")
    Observable<BaseBean<String>> rateUsCallback();

    @GET("/v1/task/checkInProgress")
    Observable<BaseBean<CheckInProgress>> getCheckInProgress();

    @POST("/v1/task/fbGuide")
    Observable<BaseBean<String>> fbGuideCallback();

    @FormUrlEncoded
    @POST("/v1/task/turntable/end")
    Observable<BaseBean<TurnTableResult>> endTurnTable(@Field("id") String id, @Field("command") String command);

    @GET("/v1/task/turntable")
    Observable<BaseBean<TurnTableState>> getTurnTableState();

    /**
     * Posts a FeedBody, the same body type IFeedService.callFeedBack sends, so one built object
     * fits either call.
     */
    @POST("/v1/task/feedShare")
    Observable<BaseBean<String>> feedShareCallback(@Body FeedBody body);
}
