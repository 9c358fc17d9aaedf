/*
 * Declares four endpoints for cash checkout. Both buy calls post the same BuyViewByCash body, to
 * the views or the commodity path; getPayPalToken takes no input, and getPayPalCheckouts posts a
 * PaypalRequest.
 */
package com.lanravio.service.data.services;

import com.lanravio.common.net.BaseBean;
import com.lanravio.service.data.bean.request.BuyViewByCash;
import com.lanravio.service.data.bean.request.PaypalRequest;

import io.reactivex.Observable;
import retrofit2.http.*;

/**
 * Orders paid through PayPal.
 */
public interface IPayPalService {

    @POST("/v1/paypal/views")
    Observable<BaseBean<String>> buyViewsByCash(@Body BuyViewByCash body);

    @POST("/v1/paypal/commodity")
    Observable<BaseBean<String>> buyViewsByCommodity(@Body BuyViewByCash body);

    @GET("/v1/paypal/token")
    Observable<BaseBean<String>> getPayPalToken();

    @POST("/v1/paypal/checkouts")
    Observable<BaseBean<String>> getPayPalCheckouts(@Body PaypalRequest body);
}
