/*
 * Serializable record of one post: message, creation time, id, picture, author name and id,
 * channel, feed URL and page URL, plus next_url, max_id and min_id. The short constructor fills
 * only picture, channel and feedUrl, the long one everything except the three paging fields, which
 * are set only through their setters. Fields are plain Strings with no parsing or checks.
 */
package com.lanravio.service.entity.result;

import java.io.Serializable;

public class FbPostResEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable; changing it breaks
     * their deserialization.
     */
    private static final long serialVersionUID = 6711054655474357768L;

    private String message;
    private String created_time;
    private String id;
    private String picture;
    private String from_name;
    private String from_id;
    private String channel;
    private String feedUrl;
    // page的url
    private String page_url;
    /**
     * No constructor sets next_url, max_id or min_id, so they stay null until their setters are
     * called.
     */
    private String next_url;
    private String max_id;
    private String min_id;

    /**
     * All fields other than these three stay null.
     */
    public FbPostResEntity(String picture, String channel, String feedUrl) {
        this.picture = picture;
        this.channel = channel;
        this.feedUrl = feedUrl;
    }

    public FbPostResEntity(String message, String created_time, String id, String picture, String from_name, String from_id, String channel, String feedUrl, String page_url) {
        this.message = message;
        this.created_time = created_time;
        this.id = id;
        this.picture = picture;
        this.from_name = from_name;
        this.from_id = from_id;
        this.channel = channel;
        this.feedUrl = feedUrl;
        this.page_url = page_url;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Returns the same field as getCreated_time; likewise getFromId and getFromName match
     * getFrom_id and getFrom_name further down.
     */
    public String getCreatedTime() {
        return created_time;
    }

    public String getFeedUrl() {
        return feedUrl;
    }

    public String getFromId() {
        return from_id;
    }

    public String getFromName() {
        return from_name;
    }

    public String getId() {
        return id;
    }

    public String getMax_id() {
        return max_id;
    }

    public String getMessage() {
        return message;
    }

    public String getMin_id() {
        return min_id;
    }

    public String getNext_url() {
        return next_url;
    }

    public String getPage_url() {
        return page_url;
    }

    public String getPicture() {
        return picture;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setFeedUrl(String feedUrl) {
        this.feedUrl = feedUrl;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMax_id(String max_id) {
        this.max_id = max_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMin_id(String min_id) {
        this.min_id = min_id;
    }

    public void setNext_url(String next_url) {
        this.next_url = next_url;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Same value as getCreatedTime; both names read created_time.
     */
    public String getCreated_time() {
        return created_time;
    }

    public String getFrom_id() {
        return from_id;
    }

    public String getFrom_name() {
        return from_name;
    }
}
