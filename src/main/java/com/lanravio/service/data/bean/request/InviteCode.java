/*
 * Body that submits an invite code together with its sign, which the caller computes.
 */
package com.lanravio.service.data.bean.request;

/**
 * sign is md5(deviceId + package + code + "42").
 */
public class InviteCode {
    public String code;
    public String sign;

    public InviteCode(String code, String sign) {
        this.code = code;
        this.sign = sign;
    }
}
