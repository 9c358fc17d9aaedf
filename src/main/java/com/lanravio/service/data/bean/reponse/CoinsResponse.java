/*
 * Single-field answer body that carries an unfollow reward in coins.
 */
package com.lanravio.service.data.bean.reponse;

public class CoinsResponse {
    public int unfollowRewardCoins;
}
