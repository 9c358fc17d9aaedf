/*
 * One GET that lists orders, with type, keyword and status sent as query parameters; Retrofit
 * leaves any null one out of the URL.
 */
package com.lanravio.service.data.services;

import com.lanravio.common.net.BaseBean;
import com.lanravio.service.data.bean.reponse.Order;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.*;

/**
 * The device's orders; status is All, Completed or Processing.
 */
public interface IOrderService {

    @GET("/v1/order/list")
    Observable<BaseBean<List<Order>>> getOrders(@Query("type") String type, @Query("keyword") String keyword, @Query("status") String status);
}
