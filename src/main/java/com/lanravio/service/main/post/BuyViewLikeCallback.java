package com.lanravio.service.main.post;

import android.text.TextUtils;

import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.data.bean.reponse.ViewLikeOffer;
import com.lanravio.service.tiktok.TikTokAppNew;

import f.a.a.a.c_2;

/**
 * Coin purchase counterpart of PaymentLikeCallback. After the like count lookup it buys through
 * postViewModel, using the account id.
 */
class BuyViewLikeCallback implements TikTokAppNew.GetLikeCountBack {
    final PostFragment fragment;
    final FeedTask.Media media;
    final ViewLikeOffer offer;
    BuyViewLikeCallback(PostFragment fragment, FeedTask.Media _media, ViewLikeOffer offer) {
        this.fragment=fragment;
        this.media=_media;
        this.offer=offer;
    }

    @Override
    public void success(String count) {
        // Only a non-empty count that passes c_2.b replaces the media's like count.
        if(count!=null && !TextUtils.isEmpty(count) && c_2.b(count)){
            media.setLikeCount(count);
        }
        fragment.postViewModel.buyOffer(new BuyViewObserverOne(this),offer.offer_id, "tiktok_like", "TikTok_Popular", media
                , fragment.session.getUserInfo().getUser().getId());
    }

    @Override
    public void onFail() {
        fragment.postViewModel.buyOffer(new BuyViewObserverTwo(this),offer.offer_id,
                "tiktok_like", "TikTok_Popular", media
                , fragment.session.getUserInfo().getUser().getId());
    }
}
