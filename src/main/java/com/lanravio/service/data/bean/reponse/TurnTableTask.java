/*
 * Wheel task of AppSettings: a coin reward and two Iap wheels, iap and coin.
 */
package com.lanravio.service.data.bean.reponse;

import java.io.Serializable;

public class TurnTableTask implements Serializable {
    public int reward;
    public Iap iap;
    public Iap coin;
}
