/*
 * Holds three account strings that are filled one at a time through setters; the class has no
 * getters, and each setter simply replaces its field.
 */
package com.lanravio.service.data.bean.request;

/**
 * The device's video-site account: pk is its user id.
 */
public class TikTokUserData {
    private String pk;
    private String username;
    private String profile_pic_url;

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }
}
