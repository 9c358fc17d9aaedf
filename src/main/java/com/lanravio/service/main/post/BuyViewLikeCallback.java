/*
 * Receives the result of a like-count lookup for one media item and submits a buy request for the
 * chosen offer through the fragment's postViewModel.buyView2, whether the lookup succeeds or
 * fails. On success, a numeric count is first copied onto the media, so the request carries it. A
 * success response goes to BuyViewObserverOne and a failure response to BuyViewObserverTwo; both
 * read the fragment, media and offer back from this object.
 */
package com.lanravio.service.main.post;

import android.text.TextUtils;

import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.data.bean.reponse.ViewLikeOffer;
import com.lanravio.service.tiktok.TikTokAppNew;

import org.apache.commons.lang3.StringUtils;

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
        // Only a non-empty count that is numeric replaces the media's like count.
        if(count!=null && !TextUtils.isEmpty(count) && StringUtils.isNumeric(count)){
            media.setLikeCount(count);
        }
        fragment.postViewModel.buyView2(new BuyViewObserverOne(this),offer.offer_id, "tiktok_like", "TikTok_Popular", media
                , fragment.session.getUserInfo().getUser().getId());
    }

    @Override
    public void onFail() {
        fragment.postViewModel.buyView2(new BuyViewObserverTwo(this),offer.offer_id,
                "tiktok_like", "TikTok_Popular", media
                , fragment.session.getUserInfo().getUser().getId());
    }
}
