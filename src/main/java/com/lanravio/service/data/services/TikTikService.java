/*
 * Declares a Retrofit endpoint that POSTs a TikTokUserData as a JSON body to the device
 * TikTok-info path and emits the server's BaseBean<String> reply as an RxJava Observable.
 */
package com.lanravio.service.data.services;

import com.lanravio.common.net.BaseBean;
import com.lanravio.service.data.bean.request.TikTokUserData;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TikTikService {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/v1/device/addTikTokInfo")
    Observable<BaseBean<String>> postTikTokInfo(@Body TikTokUserData mTikTokUserData);
}
