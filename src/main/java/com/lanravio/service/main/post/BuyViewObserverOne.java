/*
 * Observes the buy request sent after a like-count lookup succeeds, reaching the fragment, media
 * and offer through the BuyViewLikeCallback that created it. A failure shows the not-enough-coin
 * popup and logs BUY_FAILED to MobclickAgent. A success shows the alert dialog, posts the
 * user-info, coin and BuySuccessEvent events on EventBus, then records BUY_SUCCESS with the
 * offer's type and id.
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

class BuyViewObserverOne extends RxObserver<BaseBean<String>> {
    final BuyViewLikeCallback parent;

    BuyViewObserverOne(BuyViewLikeCallback parent) {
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
        // parent.media is the item whose like count BuyViewLikeCallback.success may have just
        // replaced with the looked-up value.
        EventBus.getDefault().post(new BuySuccessEvent(parent.fragment.popularTag, parent.media));
        // If building the JSON throws, only the analytics record is skipped; the UI and EventBus
        // steps above have already run.
        try {
            JSONObject params = new JSONObject();
            params.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
            params.put("prd_type", "Hearts");
            params.put("buy_type", parent.offer.type);
            params.put("offer_id", parent.offer.offer_id);
            params.put("buy_result", "SUCCESS");
            SensorLogHandler.Companion.getInstance().trackEvent(EventName.BUY_SUCCESS,params);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void OnCompleted() {

    }
}
