/*
 * Request for free followers. Unlike BuyView it has no offerId, and type and tag keep BuyView's
 * meaning.
 */
package com.lanravio.service.data.bean.request;

import com.lanravio.service.data.bean.reponse.FeedTask;

/**
 * Asks for the new user's free followers for media.
 */
public class GetFreeView {
    public String type;
    public String tag;
    public FeedTask.Media media;

    public GetFreeView(String type, String tag, FeedTask.Media media) {
        this.type = type;
        this.tag = tag;
        this.media = media;
    }
}
