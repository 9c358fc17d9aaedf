/*
 * Posts a support ticket, a log entry and an email binding. log answers a bare String with no
 * BaseBean, and bindEmail sends email as a form field, which is why it carries @FormUrlEncoded.
 */
package com.lanravio.service.data.services;

import com.lanravio.common.net.BaseBean;
import com.lanravio.service.data.bean.request.CustomService;
import com.lanravio.service.data.bean.request.Log;

import io.reactivex.Observable;
import retrofit2.http.*;

/**
 * Feedback tickets, logs and the user's email.
 */
public interface ILogService {

    @POST("/v1/log/customService")
    Observable<BaseBean<String>> customService(@Body CustomService body);

    @POST("/v1/log")
    Observable<String> log(@Body Log body);

    @FormUrlEncoded
    @POST("/v1/user/bindEmail")
    Observable<BaseBean<String>> bindEmail(@Field("email") String email);
}
