/*
 * One POST that sends a TigerBody; the request runs when the returned Observable is subscribed.
 */
package com.lanravio.service.data.services;

import com.lanravio.service.data.bean.reponse.TigerRes;
import com.lanravio.service.data.bean.request.TigerBody;

import io.reactivex.Observable;
import retrofit2.http.*;

/**
 * The slot machine; its answer is TigerRes itself.
 */
public interface ITigerService {

    @POST("/v1/tiger/roll")
    Observable<TigerRes> tigerRoll(@Body TigerBody body);
}
