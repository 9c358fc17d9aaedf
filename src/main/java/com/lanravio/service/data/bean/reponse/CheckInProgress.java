/*
 * Gson-mapped check-in state. countdownTime arrives as text, not as a number.
 */
package com.lanravio.service.data.bean.reponse;

/**
 * days checked in so far; countdownTime is "0" when the next check-in is open.
 */
public class CheckInProgress {
    public int days;
    public String countdownTime;

    public String getCountdownTime() {
        return countdownTime;
    }
}
