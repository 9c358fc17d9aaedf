/*
 * Immutable event: tag and media are final and set once in the constructor, and getTag is the only
 * reader this class offers.
 */
package com.lanravio.service.entity;

import com.lanravio.service.data.bean.reponse.FeedTask;

/**
 * Posted after an order for media was placed; tag is the feed tag it was bought under.
 */
public class BuySuccessEvent {
    private final String tag;
    private final FeedTask.Media media;

    public BuySuccessEvent(String tag, FeedTask.Media media) {
        this.tag = tag;
        this.media = media;
    }

    public String getTag() {
        return tag;
    }
}
