/*
 * Body that reports a custom ad by its requestId, signed by the caller.
 */
package com.lanravio.service.data.bean.request;

/**
 * sign is md5(deviceId + package + requestId + "42").
 */
public class CustomAd {
    public String requestId;
    public String sign;

    public CustomAd(String requestId, String sign) {
        this.requestId = requestId;
        this.sign = sign;
    }
}
