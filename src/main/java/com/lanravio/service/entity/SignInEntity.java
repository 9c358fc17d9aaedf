/*
 * Immutable row value built once per day; the day and the reward are stored as display strings, so
 * no arithmetic happens here, and checked marks the completed state.
 */
package com.lanravio.service.entity;

/**
 * One day of the check-in row: its day number, its reward and whether it is done.
 */
public class SignInEntity {
    private final String dateStr;
    private final String coinNum;
    private final boolean checked;

    public SignInEntity(String dateStr, String coinNum, boolean checked) {
        this.dateStr = dateStr;
        this.coinNum = coinNum;
        this.checked = checked;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getCoinNum() {
        return coinNum;
    }

    public boolean isChecked() {
        return checked;
    }
}
