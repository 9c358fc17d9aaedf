/*
 * Serializable record of one task entry whose fields are all public. Each constructor fills kind,
 * title and reward plus its own subset of the rest, leaving the other String fields null.
 */
package com.lanravio.service.entity;

import java.io.Serializable;

public class CommonTaskEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable; changing it makes
     * Java deserialization of them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 5238656627959594693L;

    public String kind;
    public int reward;
    public String title;
    public String message;
    public String url;
    public String subtitle;
    public String source;
    public String id;
    public String cover;
    public String btnTitle;
    public String description;
    public String tag;
    public String webLink;
    public String marketLink;
    public String is_new;
    public String imgUrl;
    public String username;

    public CommonTaskEntity(String kind, String title, int reward) {
        this.kind = kind;
        this.title = title;
        this.reward = reward;
    }

    public CommonTaskEntity(String kind, String title, int reward, String url) {
        this.kind = kind;
        this.title = title;
        this.reward = reward;
        this.url = url;
    }

    /**
     * The imgUrl argument is stored in cover, not in the imgUrl field, which stays null here.
     */
    public CommonTaskEntity(String kind, String title, int reward, String url, String imgUrl) {
        this.kind = kind;
        this.title = title;
        this.reward = reward;
        this.url = url;
        this.cover = imgUrl;
    }

    /**
     * Overloads differ only in parameter types and order: here the third argument is username as a
     * String, while in the four- and five-argument reward-first forms the third is the int reward.
     */
    public CommonTaskEntity(String kind, String title, String username, int reward, String url) {
        this.kind = kind;
        this.title = title;
        this.reward = reward;
        this.url = url;
        this.username = username;
    }

    public CommonTaskEntity(String kind, String title, int reward, String source, String message, String url, String subtitle) {
        this.kind = kind;
        this.title = title;
        this.reward = reward;
        this.message = message;
        this.url = url;
        this.source = source;
        this.subtitle = subtitle;
    }

    /**
     * Parameters arrive as marketLink then webLink; buttontitle is stored in btnTitle.
     */
    public CommonTaskEntity(String kind, String title, int reward, String id, String cover, String buttontitle, String description,
                            String tag, String marketLink, String webLink, String is_new) {
        this.kind = kind;
        this.title = title;
        this.reward = reward;
        this.id = id;
        this.cover = cover;
        this.btnTitle = buttontitle;
        this.description = description;
        this.tag = tag;
        this.webLink = webLink;
        this.marketLink = marketLink;
        this.is_new = is_new;
    }

}
