/*
 * Store purchase body for the server to check. The constructors set env, offerId and the optional
 * order, and data and signature are filled in later through their setters.
 */
package com.lanravio.service.data.bean.request;

/**
 * A Google Play purchase for the server to check: data is the purchase's original JSON,
 * signature its signature; buyViewRequest is null for coin packs.
 */
public class PaymentRequest {
    private String env;
    private String offerId;
    /**
     * Null for coin packs, and Gson then leaves the key out.
     */
    private BuyViewRequest buyViewRequest;
    private String data;
    private String signature;

    public PaymentRequest(String env, String offerId) {
        this.env = env;
        this.offerId = offerId;
    }

    public PaymentRequest(String env, String offerId, BuyViewRequest buyViewRequest) {
        this(env, offerId);
        this.buyViewRequest = buyViewRequest;
    }

    public String getData() {
        return data;
    }

    /**
     * A data or signature that was never set is left out of the JSON by Gson's default output.
     */
    public void setData(String data) {
        this.data = data;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
