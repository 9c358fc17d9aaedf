/*
 * One earning task from the feed, which Gson maps from private fields read through getters. Media
 * is also used by orders and purchase requests. Unlike FeedTask, Media has setters and is
 * Serializable.
 */
package com.lanravio.service.data.bean.reponse;

import java.io.Serializable;

/**
 * One task of the feed: follow the account (source "tiktok_app") or like the video in media.
 */
public class FeedTask {
    private String _id;
    private String source;
    private Media media;
    private int level;
    /**
     * The field is named after the JSON key "slient", so renaming it breaks parsing.
     */
    private boolean slient;
    // set by the app when the task is shown
    private transient long localTime;

    public String get_id() {
        return _id;
    }

    public String getSource() {
        return source;
    }

    public Media getMedia() {
        return media;
    }

    public int getLevel() {
        return level;
    }

    public boolean isSlient() {
        return slient;
    }

    /**
     * Stays 0 until setLocalTime is called. Because the field is transient, Gson output and Java
     * serialization both leave it out.
     */
    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    /**
     * A profile or a video: id is its page URL. Counts are digits in text.
     */
    public static class Media implements Serializable {
        /**
         * id holds the page URL, not a numeric id.
         */
        private String id;
        private String picture;
        private String user_name;
        private String user_id;
        /**
         * Held as text, so a value such as "1200" has to be parsed before any arithmetic.
         */
        private String likeCount;
        private String followerCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        /**
         * followerCount has a setter but no getter. Gson still fills it from the JSON because it
         * reads fields directly.
         */
        public void setFollowerCount(String followerCount) {
            this.followerCount = followerCount;
        }
    }
}
