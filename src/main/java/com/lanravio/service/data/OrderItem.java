/*
 * Holds one row of an order list: type marks it as a title, a common offer row or a divider, and
 * the other fields carry the offer data such as coins, the iap string, discount, effect and day
 * counts. Fields are public and mutable and are read directly. Each constructor fills only its own
 * subset and leaves the rest at false, 0 or an empty string.
 */
package com.lanravio.service.data;

public class OrderItem {
    /**
     * The constructors never set isTitle, isCommon or isDivide; only the six-argument constructor
     * with a boolean sets isFree.
     */
    public boolean isTitle = false;
    public boolean isCommon = false;
    public boolean isDivide = false;
    public boolean isFree = false;
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_COMMON = 1;
    public static final int TYPE_DIVIDE = 2;
    public static final int BUY_TYPE_FOLLOWER = 0;
    public static final int BUY_TYPE_HEART = 1;
    public static final int BUY_TYPE_SUB = 2;
    public static final String OFFER_COIN = "coin";
    public static final String OFFER_IAP = "iap";
    public String offerType = "";
    /**
     * type takes TYPE_TITLE, TYPE_COMMON or TYPE_DIVIDE and defaults to TYPE_TITLE; buyType
     * defaults to 0, the value of BUY_TYPE_FOLLOWER.
     */
    public int type = TYPE_TITLE;
    public int coins = 0;
    public String iap = "";
    public int discount = 0;
    public int effect = 0;
    public int day1 = 0;
    public int day2 = 0;
    public int buyType = 0;
    public String offerId = "";
    public String originalPrice = "";

    public OrderItem(int type) {
        this.type = type;
    }

    public OrderItem(int type, int buyType) {
        this.type = type;
        this.buyType = buyType;
    }

    public OrderItem(String offerId, int type, int buyType, String offerType, int effect, boolean isFree) {
        this.offerId = offerId;
        this.type = type;
        this.buyType = buyType;
        this.offerType = offerType;
        this.isFree = isFree;
        this.effect = effect;
    }

    public OrderItem(String offerId, int type, int buyType, int day1, int day2, String iap, int discount) {
        this.offerId = offerId;
        this.type = type;
        this.buyType = buyType;
        this.day1 = day1;
        this.day2 = day2;
        this.iap = iap;
        this.discount = discount;
    }

    /**
     * Parameter order differs from the constructor taking isFree: here effect comes before
     * buyType. Swapping two int arguments between these forms still compiles but fills the wrong
     * fields.
     */
    public OrderItem(String offerId, int type, int effect, int buyType, String offerType, int coins, int discount) {
        this.offerId = offerId;
        this.type = type;
        this.effect = effect;
        this.buyType = buyType;
        this.offerType = offerType;
        this.coins = coins;
        this.discount = discount;
    }

    /**
     * This differs from the previous constructor only in its sixth argument, a String iap instead
     * of an int coins, and overload resolution picks between them by that argument's type.
     */
    public OrderItem(String offerId, int type, int effect, int buyType, String offerType, String iap, int discount) {
        this.offerId = offerId;
        this.type = type;
        this.effect = effect;
        this.buyType = buyType;
        this.offerType = offerType;
        this.iap = iap;
        this.discount = discount;
    }
}
