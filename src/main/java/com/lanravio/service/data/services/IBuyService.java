/*
 * Declares three POST endpoints, each sending its request object as the body. buyView and
 * paymentCallback answer a BaseBean<String>, while createPaymentIntent is the only one that yields
 * PaymentRes directly, with no BaseBean to unwrap.
 */
package com.lanravio.service.data.services;

import com.lanravio.common.net.BaseBean;
import com.lanravio.service.data.bean.reponse.PaymentRes;
import com.lanravio.service.data.bean.request.BuyView;
import com.lanravio.service.data.bean.request.PaymentCBRequest;
import com.lanravio.service.data.bean.request.PaymentRequest;

import io.reactivex.Observable;
import retrofit2.http.*;

/**
 * Orders paid with coins, and payment intents.
 */
public interface IBuyService {

    @POST("/v1/order/buyView")
    Observable<BaseBean<String>> buyView(@Body BuyView body);

    @POST("/v1/pay/intent")
    Observable<PaymentRes> createPaymentIntent(@Body PaymentRequest body);

    @POST("/v1/pay/callback")
    Observable<BaseBean<String>> paymentCallback(@Body PaymentCBRequest body);
}
