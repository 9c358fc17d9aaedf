/*
 * Posts account data and fetches follow lists. postInsUserInfo sends the nested InsUserInfo.User
 * type as its body, and getSilentFollowList is a POST that still returns data, a list of
 * SilentFollowBean inside BaseBean.
 */
package com.lanravio.service.data.services;

import com.lanravio.common.net.BaseBean;
import com.lanravio.service.data.bean.reponse.InsUserInfo;
import com.lanravio.service.data.bean.reponse.SilentFollowBean;
import com.lanravio.service.data.bean.request.GetSilentFollowList;
import com.lanravio.service.data.bean.request.InitFinish;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.*;

/**
 * Instagram account calls.
 */
public interface InsService {

    @POST("/v1/ins/userInfo")
    Observable<BaseBean<String>> postInsUserInfo(@Body InsUserInfo.User user);

    @POST("/v1/ins/silentFollowList")
    Observable<BaseBean<List<SilentFollowBean>>> getSilentFollowList(@Body GetSilentFollowList body);

    @POST("/v1/ins/initFinish")
    Observable<BaseBean<String>> getInitFinishFollowList(@Body InitFinish body);
}
