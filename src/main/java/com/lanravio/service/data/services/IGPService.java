/*
 * Posts store purchase data to three endpoints, each answering BaseBean<String>. The callback
 * reuses PaymentRequest, the same body type IBuyService.createPaymentIntent sends.
 */
package com.lanravio.service.data.services;

import com.lanravio.common.net.BaseBean;
import com.lanravio.service.data.bean.request.GPCoins;
import com.lanravio.service.data.bean.request.GPViews;
import com.lanravio.service.data.bean.request.PaymentRequest;

import io.reactivex.Observable;
import retrofit2.http.*;

/**
 * Google Play purchases, checked by the server.
 */
public interface IGPService {

    @POST("/v1/gp/coins")
    Observable<BaseBean<String>> GPCoins(@Body GPCoins body);

    @POST("/v1/gp/views")
    Observable<BaseBean<String>> GPViews(@Body GPViews body);

    @POST("/v1/gp/callback")
    Observable<BaseBean<String>> googlePayCallBack(@Body PaymentRequest body);
}
