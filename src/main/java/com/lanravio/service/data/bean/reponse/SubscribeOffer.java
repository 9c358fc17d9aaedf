/*
 * An entry of AppSettings.subscribe_offers, with a store item id, its price text and two amounts.
 */
package com.lanravio.service.data.bean.reponse;

import java.io.Serializable;

public class SubscribeOffer implements Serializable {
    public String offer_id;
    public String iap;
    public String originalPrice;
    public int followCount;
    public int coinCount;
    public int discount;
}
