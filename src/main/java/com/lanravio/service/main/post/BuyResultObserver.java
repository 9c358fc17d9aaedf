/*
 * Handles the result of a purchase confirmation. On success it asks for fresh user info, logs a
 * BUY_SUCCESS analytics event built from the fragment's current offer fields, shows the email
 * dialog and posts the purchase events. On failure it shows the guide popup and does not retry.
 * The fragment's offerCategory, offerPayType, currentOfferId, popularTag and selectedMedia are
 * read only when the response arrives, so they must still describe this purchase at that moment.
 */
package com.lanravio.service.main.post;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.util.LanguageUtils;
import com.lanravio.service.entity.BuySuccessEvent;
import com.lanravio.service.analytics.EventName;
import com.lanravio.service.analytics.SensorLogHandler;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class BuyResultObserver extends RxObserver<BaseBean<String>> {
    final  PostFragment fragment;

    BuyResultObserver(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSuccess(BaseBean<String> result) {
        EventBus.getDefault().post("startToReqUserInfo");
        // A JSONException drops only the analytics event: it is printed, and the dialog and events
        // below still follow.
        try {
            JSONObject eventData = new JSONObject();
            eventData.put("country_zip_code", LanguageUtils.getCountryCode(fragment.getResources()));
            eventData.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.AppContext.getInstance()));
            eventData.put("prd_type", fragment.offerCategory);
            eventData.put("buy_type", fragment.offerPayType);
            eventData.put("offer_id", fragment.currentOfferId);
            eventData.put("buy_result", "SUCCESS");
            SensorLogHandler.Companion.getInstance().trackEvent(EventName.BUY_SUCCESS, eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fragment.showEmailDialog();
        EventBus.getDefault().post("buyViews");
        EventBus.getDefault().post(new BuySuccessEvent(fragment.popularTag, fragment.selectedMedia));
    }

    @Override
    public void OnFail(String result) {
        fragment.showGuidePopup();
    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnCompleted() {

    }
}
