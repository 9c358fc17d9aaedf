/*
 * Observes the buy request sent after a like-count lookup fails, so the media it reports keeps
 * whatever like count it already had. It reads the fragment, media and offer from its
 * BuyViewLikeCallback. A failure shows the not-enough-coin popup and logs BUY_FAILED. A success
 * shows the alert dialog, posts the user-info, coin and BuySuccessEvent events on EventBus, and
 * records BUY_SUCCESS with the offer's type and id.
 */
package com.lanravio.service.main.post;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.service.analytics.EventName;
import com.lanravio.service.analytics.SensorLogHandler;
import com.lanravio.service.entity.BuySuccessEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class BuyViewObserverTwo extends RxObserver<BaseBean<String>> {
    final BuyViewLikeCallback parent;

    BuyViewObserverTwo(BuyViewLikeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void OnDisposable(Disposable d) {

    }

    @Override
    public void OnFail(String errorMsg) {
        parent.fragment.showNotEnoughCoinPopup();
        MobclickAgent.onEvent(parent.fragment.getContext(), "BUY_FAILED");
    }

    @Override
    public void OnSuccess(BaseBean<String> bean) {
        parent.fragment.showAlertDialog();
        //send req to update user info
        EventBus.getDefault().post("startToReqUserInfo");
        //update my coin data
        EventBus.getDefault().post("buyViews");
        // Posted before the analytics block, so a JSONException there cannot stop this event from
        // going out.
        EventBus.getDefault().post(new BuySuccessEvent(parent.fragment.popularTag, parent.media));
        // The parameters carry the device id from DeviceUtils, the fixed product type Hearts and
        // the offer's type and id; a JSONException only prints its stack trace.
        try{
            JSONObject params = new JSONObject();
            params.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
            params.put("prd_type","Hearts");
            params.put("buy_type", parent.offer.type);
            params.put("offer_id",parent.offer.offer_id);
            params.put("buy_result","SUCCESS");
            SensorLogHandler.Companion.getInstance().trackEvent(EventName.BUY_SUCCESS,params);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void OnCompleted() {

    }
}
