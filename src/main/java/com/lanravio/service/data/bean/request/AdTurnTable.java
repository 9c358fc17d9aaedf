/*
 * Body for finishing an ad-paid wheel spin. The sign is computed by the caller, not here.
 */
package com.lanravio.service.data.bean.request;

/**
 * sign is md5(deviceId + package + token + "finishAdTurntable" + 42).
 */
public class AdTurnTable {
    public String token;
    public String sign;

    public AdTurnTable(String token, String sign) {
        this.token = token;
        this.sign = sign;
    }
}
