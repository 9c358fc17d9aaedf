/*
 * Body for a coin purchase. Gson's default output leaves out null fields, so a null userId does
 * not appear in the JSON.
 */
package com.lanravio.service.data.bean.request;

import com.lanravio.service.data.bean.reponse.FeedTask;

/**
 * Buys the offer for media with coins; type "tiktok_app" is followers, "tiktok_like" hearts.
 */
public class BuyView {
    public String offerId;
    public String type;
    public String tag;
    public FeedTask.Media media;
    public String userId;

    /**
     * userId stays null with this constructor and is therefore left out of the JSON.
     */
    public BuyView(String offerId, String type, String tag, FeedTask.Media media) {
        this.offerId = offerId;
        this.type = type;
        this.tag = tag;
        this.media = media;
    }

    public BuyView(String offerId, String type, String tag, FeedTask.Media media, String userId) {
        this(offerId, type, tag, media);
        this.userId = userId;
    }
}
