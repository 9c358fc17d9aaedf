/*
 * Followers pack that can be built in code, for example as a free offer, and sorted with List.sort
 * by follow count.
 */
package com.lanravio.service.data.bean.reponse;

import java.io.Serializable;

/**
 * A followers pack, paid with coins (type "coin") or money (type "iap"). Sorted by size.
 */
public class ViewOffer implements Serializable, Comparable<ViewOffer> {
    public String offer_id;
    public String type;
    public String iap;
    public String originalPrice;
    public int follow;
    public int like;
    public int coins;
    public int effect;
    public int discount;
    public boolean isFree;

    /**
     * Sets only the numeric fields and isFree; offer_id, type, iap and originalPrice stay null.
     */
    public ViewOffer(int follow, boolean isFree, int coins, int like, int effect) {
        this.follow = follow;
        this.isFree = isFree;
        this.coins = coins;
        this.like = like;
        this.effect = effect;
    }

    @Override
    public int compareTo(ViewOffer o) {
        // Integer.compare avoids the overflow that subtraction could cause. Follow 100 sorts
        // before 500, and equal follow counts compare as 0 even when other fields differ.
        return Integer.compare(follow, o.follow);
    }
}
