/*
 * Shares its success path with BuyResultObserver: it refreshes user info, logs BUY_SUCCESS with
 * the fragment's current offer fields, shows the email dialog and posts the purchase events. On
 * failure it pays again through fragment.callGooglePay while the fragment's pendingRequestCode is
 * below 1, and after that it falls back to the guide popup. The counter lives on the fragment, so
 * every observer created for that fragment reads and changes the same value.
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

class BuyRetryObserver extends RxObserver<BaseBean<String>> {
    private final PostFragment fragment;

    BuyRetryObserver(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSuccess(BaseBean<String> result) {
        EventBus.getDefault().post("startToReqUserInfo");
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
        // retry the payment once before giving up
        if (fragment.pendingRequestCode < 1) {
            fragment.pendingRequestCode++;
            fragment.callGooglePay();
        } else {
            fragment.showGuidePopup();
        }
    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnCompleted() {

    }
}
