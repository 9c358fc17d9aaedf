/*
 * Holds four String values, an event name, a failure reason, source HTML and a username, set
 * together by the constructor and readable or replaceable one at a time.
 */
package com.lanravio.service.entity;

public class HtmlEvent {

    /**
     * The empty-string defaults are overwritten by the constructor, so a null argument leaves the
     * field null rather than empty.
     */
    private String eventName = "";
    private String failReason = "";
    private String srcHtml = "";
    private String username = "";

    public HtmlEvent(String eventName, String failReason, String srcHtml, String username) {
        this.eventName = eventName;
        this.failReason = failReason;
        this.srcHtml = srcHtml;
        this.username = username;
    }

    public String getEventName() {
        return eventName;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getSrcHtml() {
        return srcHtml;
    }

    public String getUsername() {
        return username;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setSrcHtml(String srcHtml) {
        this.srcHtml = srcHtml;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
