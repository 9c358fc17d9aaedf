/*
 * Store item and prize list for one kind of wheel. TurnTableTask holds two of these, under iap and
 * coin.
 */
package com.lanravio.service.data.bean.reponse;

import java.io.Serializable;
import java.util.List;

/**
 * Prize wheel of one kind: its store item, price, cost in coins and its prizes (at least eight).
 */
public class Iap implements Serializable {
    public String offerId;
    public String price;
    public String originalPrice;
    public int effect;
    public List<Prize> turntable;

    public static class Prize implements Serializable {
        public int count;
    }
}
