package com.lanravio.service.data.services;

import com.lanravio.common.net.BaseBean;
import com.lanravio.service.data.bean.request.TikTokUserData;

import g.c.a_2;
import g.c.j;
import g.c.m;

/**
 * Posts the user's TikTok data with JSON headers; the reply carries a String payload.
 */
public interface TikTikService {

    @j({"Content-Type: application/json", "Accept: application/json"})
    @m("/v1/device/addTikTokInfo")
    d.a.m<BaseBean<String>> postTikTokInfo(@a_2 TikTokUserData mTikTokUserData);
}
