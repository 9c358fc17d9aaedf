/*
 * Has the same fields as BuyView minus userId, plus pageTag, and travels inside PaymentRequest for
 * store purchases.
 */
package com.lanravio.service.data.bean.request;

import com.lanravio.service.data.bean.reponse.FeedTask;

/**
 * The order a Google Play purchase pays for.
 */
public class BuyViewRequest {
    public String offerId;
    public String type;
    public String tag;
    public FeedTask.Media media;
    public String pageTag;

    public BuyViewRequest(String offerId, String type, String tag, FeedTask.Media media, String pageTag) {
        this.offerId = offerId;
        this.type = type;
        this.tag = tag;
        this.media = media;
        this.pageTag = pageTag;
    }
}
