/*
 * Receives a like-count lookup result for one media item and starts billing for the chosen like
 * offer in either case. It builds a BuyViewRequest and a PaymentRequest from the offer and media,
 * stores the payment request and offer id on the fragment, and only then calls startBilling. On
 * success only, a numeric looked-up count is first copied onto the media.
 */
package com.lanravio.service.main.post;

import android.text.TextUtils;

import com.lanravio.common.util.DeviceUtils;
import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.data.bean.reponse.ViewLikeOffer;
import com.lanravio.service.data.bean.request.BuyViewRequest;
import com.lanravio.service.data.bean.request.PaymentRequest;
import com.lanravio.service.tiktok.TikTokAppNew;

import org.apache.commons.lang3.StringUtils;

class PaymentLikeCallback implements TikTokAppNew.GetLikeCountBack{
    final PostFragment fragment;
    final FeedTask.Media media;
    final ViewLikeOffer offer;
    PaymentLikeCallback(PostFragment fragment,FeedTask.Media _media, ViewLikeOffer offer) {
        this.fragment=fragment;
        this.media=_media;
        this.offer=offer;
    }

    @Override
    public void success(String count) {
        // The count is stored only if it is non-empty and numeric; otherwise the media
        // keeps its previous count.
        if(count!=null && !TextUtils.isEmpty(count) && StringUtils.isNumeric(count)){
            media.setLikeCount(count);
        }
        BuyViewRequest buyViewRequest = new BuyViewRequest(offer.offer_id, "tiktok_like", "TikTok_Popular", media, fragment.pageTag);
        // The payment environment comes from the app's PAY_ENV metadata through DeviceUtils;
        // paymentRequest and offerId are both set before startBilling is called.
        fragment.paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(fragment.getContext(), "PAY_ENV"), offer.offer_id, buyViewRequest);
        fragment.offerId = offer.offer_id;
        fragment.startBilling(offer.offer_id,"OFFER_TYPE_LIKE");
    }

    @Override
    public void onFail() {
        // Same request and billing steps as success, with the media's like count left as it was.
        BuyViewRequest buyViewRequest = new BuyViewRequest(offer.offer_id, "tiktok_like", "TikTok_Popular", media, fragment.pageTag);
        fragment.paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(fragment.getContext(), "PAY_ENV"), offer.offer_id, buyViewRequest);
        fragment.offerId = offer.offer_id;
        fragment.startBilling(offer.offer_id,"OFFER_TYPE_LIKE");
    }
}
