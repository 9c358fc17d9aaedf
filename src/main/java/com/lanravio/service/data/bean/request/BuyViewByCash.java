/*
 * Body for a money purchase, with a base constructor and two others that also set label or
 * commodityId. It is Serializable, and so is Media.
 */
package com.lanravio.service.data.bean.request;

import com.lanravio.service.data.bean.reponse.FeedTask;

import java.io.Serializable;

/**
 * Buys the offer for media with money through PayPal.
 */
public class BuyViewByCash implements Serializable {
    public String offerId;
    public String type;
    public String tag;
    public FeedTask.Media media;
    public String label;
    /**
     * Stays 0 unless the int constructor is used. An int 0 is still written to the JSON, unlike a
     * null label.
     */
    public int commodityId;

    public BuyViewByCash(String offerId, String type, String tag, FeedTask.Media media) {
        this.offerId = offerId;
        this.type = type;
        this.tag = tag;
        this.media = media;
    }

    public BuyViewByCash(String offerId, String type, String tag, FeedTask.Media media, String label) {
        this(offerId, type, tag, media);
        this.label = label;
    }

    /**
     * Each constructor sets at most one of label and commodityId; setting both needs a field write
     * afterwards.
     */
    public BuyViewByCash(String offerId, String type, String tag, FeedTask.Media media, int commodityId) {
        this(offerId, type, tag, media);
        this.commodityId = commodityId;
    }
}
