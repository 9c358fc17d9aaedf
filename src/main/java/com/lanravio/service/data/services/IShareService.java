/*
 * Sends invite codes, push registration tokens and device details. The add and remove calls are
 * POSTs, yet they pass the token as a URL query parameter, while invite and device info send
 * request bodies; all of them answer BaseBean<String>.
 */
package com.lanravio.service.data.services;

import com.lanravio.common.net.BaseBean;
import com.lanravio.service.data.bean.request.InviteCode;
import com.lanravio.service.entity.UserAddInfoEntity;

import io.reactivex.Observable;
import retrofit2.http.*;

/**
 * Invites, push tokens and device details.
 */
public interface IShareService {

    @POST("/v1/share/invite")
    Observable<BaseBean<String>> inviteCode(@Body InviteCode body);

    @POST("/v1/share/token/add")
    Observable<BaseBean<String>> addRegistrationToken(@Query("token") String token);

    @POST("/v1/share/token/remove")
    Observable<BaseBean<String>> removeRegistrationToken(@Query("token") String token);

    @POST("/v1/device/info")
    Observable<BaseBean<String>> addDeviceInfo(@Body UserAddInfoEntity body);
}
