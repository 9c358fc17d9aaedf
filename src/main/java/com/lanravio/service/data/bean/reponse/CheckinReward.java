/*
 * Coin reward tied to a check-in day count.
 */
package com.lanravio.service.data.bean.reponse;

import java.io.Serializable;

public class CheckinReward implements Serializable {
    public int checkin_days;
    public int reward;
}
