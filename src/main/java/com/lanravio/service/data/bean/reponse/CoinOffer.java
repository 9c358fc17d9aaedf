/*
 * An entry of AppSettings.coin_offers. It is Serializable because AppSettings travels in an Intent
 * extra.
 */
package com.lanravio.service.data.bean.reponse;

import java.io.Serializable;

/**
 * A coin pack: effect coins for the iap price; originalPrice is filled in from the store.
 */
public class CoinOffer implements Serializable {
    public String offer_id;
    public String iap;
    public String originalPrice;
    public int effect;
    public int discount;
    public boolean is_best_deal;
}
