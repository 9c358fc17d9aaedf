/*
 * Pairs an event name with an AppSettings object; both are set by the constructor and can later be
 * replaced through setters, and the class does nothing else with them.
 */
package com.lanravio.service.entity;

import com.lanravio.service.data.bean.reponse.AppSettings;

public class ChangeCoinEvent {

    private static final String TAG = "ChangeCoinEvent";

    private String event;

    private AppSettings appSettings;

    public ChangeCoinEvent(String event, AppSettings appSettings) {
        this.event = event;
        this.appSettings = appSettings;
    }

    public AppSettings getAppSettings() {
        return appSettings;
    }

    public String getEvent() {
        return event;
    }

    public void setAppSettings(AppSettings appSettings) {
        this.appSettings = appSettings;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
