/*
 * An entry of AppSettings.view_like_offers. For type "coin" the coins field is the price; for
 * "iap" the store item in iap is.
 */
package com.lanravio.service.data.bean.reponse;

import java.io.Serializable;

/**
 * A hearts pack, paid with coins (type "coin") or money (type "iap").
 */
public class ViewLikeOffer implements Serializable {
    public String offer_id;
    public String type;
    public String iap;
    public String originalPrice;
    public int like;
    public int coins;
    public int discount;
}
