/*
 * Declares three GET endpoints through Retrofit; each returns an RxJava Observable, so no request
 * leaves until something subscribes. Both settings calls send aaid as a query parameter, the coin
 * balance call sends none, and every answer is wrapped in BaseBean.
 */
package com.lanravio.service.data.services;

import com.lanravio.common.net.BaseBean;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.data.bean.reponse.CoinsResponse;
import com.lanravio.service.data.bean.reponse.NewAppSettings;

import io.reactivex.Observable;
import retrofit2.http.*;

/**
 * Settings of the app and the device's account (the first call creates the account).
 */
public interface IAppSettingService {

    @GET("/v1/device/appSetting")
    Observable<BaseBean<AppSettings>> getAppSetting(@Query("aaid") String aaid);

    @GET("/v1/device/newAppSetting")
    Observable<BaseBean<NewAppSettings>> getNewAppSetting(@Query("aaid") String aaid);

    @GET("/v1/device/coins")
    Observable<BaseBean<CoinsResponse>> getCoinNum();
}
