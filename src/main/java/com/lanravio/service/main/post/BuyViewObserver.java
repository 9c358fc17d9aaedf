/*
 * Handles the response of a buy request. A failure shows the fragment's not-enough-coin popup and
 * logs a BUY_FAILED event to MobclickAgent. A success shows the fragment's alert dialog, posts
 * three EventBus events and records a BUY_SUCCESS analytics event. It holds the fragment, media
 * and offer directly, while BuyViewObserverOne and BuyViewObserverTwo run the same steps by
 * reading them from a BuyViewLikeCallback.
 */
package com.lanravio.service.main.post;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.service.analytics.EventName;
import com.lanravio.service.analytics.SensorLogHandler;
import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.data.bean.reponse.ViewLikeOffer;
import com.lanravio.service.entity.BuySuccessEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class BuyViewObserver extends RxObserver<BaseBean<String>> {
    final PostFragment fragment;
    final FeedTask.Media media;
    final ViewLikeOffer offer;

    BuyViewObserver(PostFragment fragment,FeedTask.Media media,ViewLikeOffer offer) {
        this.fragment = fragment;
        this.media = media;
        this.offer = offer;
    }
    @Override
    public void OnCompleted() {

    }

    @Override
    public void OnDisposable(Disposable d) {

    }

    @Override
    public void OnFail(String errorMsg) {
        // Every failure leads to the same popup, whatever the message text; errorMsg is not read.
        fragment.showNotEnoughCoinPopup();
        MobclickAgent.onEvent(fragment.getContext(), "BUY_FAILED");
    }
    @Override
    public void OnSuccess(BaseBean<String> bean) {
        fragment.showAlertDialog();
        //send req to update user info
        EventBus.getDefault().post("startToReqUserInfo");
        //update my coin data
        EventBus.getDefault().post("buyViews");
        // The event pairs the fragment's popularTag with the media that was just bought.
        EventBus.getDefault().post(new BuySuccessEvent(fragment.popularTag, media));
        // A JSONException while building the parameters only prints its stack trace; the dialog
        // and the three events above have already gone out, so only the analytics record is lost.
        try {
            JSONObject params = new JSONObject();
            params.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
            params.put("prd_type", "Hearts");
            params.put("buy_type", offer.type);
            params.put("offer_id", offer.offer_id);
            params.put("buy_result", "SUCCESS");
            SensorLogHandler.Companion.getInstance().trackEvent(EventName.BUY_SUCCESS, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
