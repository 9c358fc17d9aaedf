/*
 * Handles a tap on a coin offer in the store list. It first records an analytics event describing
 * the offer and the device. It then opens the purchase popup for a logged-in user, or sends a
 * guest to the launch screen. Tracking runs before the login check, so taps by guests are recorded
 * too.
 */
package com.lanravio.service.main;

import android.content.Intent;
import android.text.TextUtils;

import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.util.LanguageUtils;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.LaunchActivity;
import com.lanravio.service.data.bean.reponse.CoinOffer;
import com.lanravio.service.main.adapter.CoinOfferAdapter;
import com.lanravio.service.tiktok.TikTokAppNew;
import com.lanravio.service.analytics.LogKeys;
import com.lanravio.service.analytics.SensorLogHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CoinOfferClickListener implements CoinOfferAdapter.OnCoinOfferClickListener {
    final CoinBuyActivity activity;

    CoinOfferClickListener(CoinBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCoinOfferClick(CoinOffer coinOffer) {
        // Building the JSON can throw JSONException, which is caught and printed so a tracking
        // failure never stops the purchase flow below.
        try {
            JSONObject tracks = new JSONObject();
            tracks.put(LogKeys.INSTANCE.getClickElementKey(), "BUTTON");
            // Offer fields are read through null guards, so a null offer still produces an event;
            // org.json drops a key whose value is put as null.
            tracks.put(LogKeys.INSTANCE.getClickNameKey(), coinOffer != null ? coinOffer.offer_id : null);
            tracks.put(LogKeys.INSTANCE.getClickActionKey(), "BUY_COINS");

            tracks.put("country_zip_code", LanguageUtils.getCountryCode(activity.getResources()));
            tracks.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
            tracks.put("iap", coinOffer != null ? coinOffer.iap : null);
            tracks.put("discount", coinOffer != null ? coinOffer.discount : null);
            tracks.put("is_best_deal", coinOffer != null ? coinOffer.is_best_deal : null);
            tracks.put("effect", coinOffer != null ? coinOffer.effect : null);


            SensorLogHandler.Companion.getInstance().track(tracks);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only logged-in users reach the purchase popup. Everyone else falls through to
        // LaunchActivity, which is started without finishing this screen.
        TikTokAppNew app = activity.tikTokApp;
        if (app.isLogin()) {
            MobclickAgent.onEvent(activity, "storeBuy", String.valueOf(coinOffer.effect) + "");
            Map<String, String> params = new HashMap<>();
            String channel;
            // Channel attribution prefers the referrer stored under SP_GP_REFER. When that is
            // empty or missing (the default is ""), the UMENG_CHANNEL manifest meta-data is used.
            // Example: a stored referrer "abc" gives channel "abc", and an empty one gives the
            // meta-data value.
            if (!TextUtils.isEmpty(UserLoginPrefs.getStringValue(activity, "SP_GP_REFER", ""))) {
                channel = UserLoginPrefs.getStringValue(activity, "SP_GP_REFER", "");
            } else {
                channel = DeviceUtils.getMetaData(activity, "UMENG_CHANNEL");
            }
            params.put("channel", channel);
            // The amount is the offer's effect as text; effect 500 becomes "500", the same value
            // sent with the storeBuy event.
            params.put("amount", "" + String.valueOf(coinOffer.effect));
            MobclickAgent.onEvent(activity, "storeBuyWithChannel", params);
            // The return skips the launch-screen fallback once the popup has been requested.
            CoinBuyActivity.showCoinPopupFor(activity, coinOffer);
            return;
        }
        activity.startActivity(new Intent(activity, LaunchActivity.class));
    }
}
