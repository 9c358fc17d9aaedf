/*
 * Carries two int targets, one for a parent and one for a child, plus an optional event name; all
 * three can be changed through setters.
 */
package com.lanravio.service.entity;

public class ChangePageEvent {

    private int parentChangeTo;
    private int childChangeTo;
    private String event;
    private static final String TAG = "ChangePageEvent";
    /**
     * This constructor leaves event null, so callers of getEvent must handle a missing name.
     */
    public ChangePageEvent(int parentChangeTo,int childChangeTo){
        this.parentChangeTo=parentChangeTo;
        this.childChangeTo=childChangeTo;
    }

    public ChangePageEvent(int parentChangeTo,int childChangeTo, String event){
        this.parentChangeTo=parentChangeTo;
        this.childChangeTo=childChangeTo;
        this.event = event;
    }

    public int getChildChangeTo() {
        return childChangeTo;
    }

    public String getEvent() {
        return event;
    }

    public int getParentChangeTo() {
        return parentChangeTo;
    }

    public void setChildChangeTo(int childChangeTo) {
        this.childChangeTo = childChangeTo;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setParentChangeTo(int parentChangeTo) {
        this.parentChangeTo = parentChangeTo;
    }
}
