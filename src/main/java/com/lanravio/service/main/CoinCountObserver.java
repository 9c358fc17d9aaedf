/*
 * Observes app settings for CoinBuyActivity. For each new value it broadcasts a ChangeCoinEvent
 * and compares the user's coin total with the number shown in the coin counter. A gain plays the
 * coin animation and shows a blinking "+N" label. If a pending purchase token is set, the gain is
 * also logged as a coin-success analytics event tagged with that token, and the token is then
 * cleared. If the total did not rise, the counter text is set directly to the new total.
 */
package com.lanravio.service.main;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.util.LanguageUtils;
import com.lanravio.service.R;
import com.lanravio.service.analytics.EventName;
import com.lanravio.service.analytics.SensorLogHandler;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.data.bean.reponse.User;
import com.lanravio.service.entity.ChangeCoinEvent;
import com.lanravio.service.util.BlinkHelper;
import com.lanravio.service.widget.NumberAnimTextView;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

final class CoinCountObserver implements Observer<AppSettings> {

    final CoinBuyActivity activity;

    CoinCountObserver(CoinBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(AppSettings appSettings) {
        int oldCount;
        int newCount;
        // A null settings value is ignored completely: no event is posted and the UI does not
        // change.
        if (null != appSettings) {
            EventBus.getDefault()
                .post(
                    new ChangeCoinEvent("coinChanged", appSettings)
                );
            // The old count is 0 when the counter text is empty or not all digits, so the whole
            // total counts as a gain; for example, an empty counter with 120 coins gives +120.
            if (!TextUtils.isEmpty(
                    ((NumberAnimTextView) activity.findCachedView(R.id.tv_coin_count)).getText()
                        .toString())
            ) {
                if (StringUtils.isNumeric(
                        ((NumberAnimTextView) activity.findCachedView(R.id.tv_coin_count)).getText()
                            .toString())
                ) {
                    oldCount = Integer.valueOf(
                        ((NumberAnimTextView) activity.findCachedView(R.id.tv_coin_count)).getText()
                            .toString());
                } else {
                    oldCount = 0;
                }
            } else {
                oldCount = 0;
            }

            // The event above is already posted even when the user is null and the rest of the
            // method is skipped.
            User user = appSettings.user;
            if (null != user) {
                newCount = user.coins;
                // Coins gained compared to the currently displayed count
                int change = newCount - oldCount;
                if (change > 0) {
                    // The analytics event is logged only when a purchase has left a non-empty
                    // token, so gains from other sources are animated but not logged.
                    if (null != CoinBuyActivity.getPendingToken(activity) && !TextUtils.isEmpty(
                            CoinBuyActivity.getPendingToken(activity))) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("page_url_parameter", "title=cash_buy_coin");
                            jsonObject.put("page_url", "coin_buy");
                            jsonObject.put("get_way", CoinBuyActivity.getPendingToken(activity));
                            jsonObject.put("coin_count", change);
                            jsonObject.put("country_zip_code",
                                LanguageUtils.getCountryCode(activity.getResources()));
                            jsonObject.put("deviceId",
                                DeviceUtils.getOrCreateDeviceUuid(
                                    AppContextHolder.INSTANCE.getAppContext()));
                            jsonObject.put("result", "GET_COIN_SUCCESS");
                            SensorLogHandler.Companion.getInstance()
                                .trackEvent(EventName.GET_COIN_SUCCESS, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Clearing the token means the same purchase is logged only once; later
                        // gains are not logged until another purchase sets a new token.
                        CoinBuyActivity.setPendingToken(activity, "");
                    }
                    ((LottieAnimationView) activity.findCachedView(R.id.coin_animation))
                        .loop(false);
                    ((LottieAnimationView) activity.findCachedView(R.id.coin_animation)).playAnimation();
                    ((LottieAnimationView) activity.findCachedView(R.id.coin_animation))
                        .removeAllAnimatorListeners();
                    ((LottieAnimationView) activity.findCachedView(R.id.coin_animation))
                        .addAnimatorListener(new CoinCountAnimatorListener(newCount, this));
                    // In this branch the counter text is not changed here; newCount is passed to
                    // CoinCountAnimatorListener, which is attached after earlier listeners are
                    // removed. The label concatenates '+' with the difference, for example "+50".
                    TextView textView = (TextView) activity.findCachedView(R.id.tv_added_coin);
                    textView.setText('+' + String.valueOf(change));
                    BlinkHelper.startBlink(AppContextHolder.INSTANCE.getAppContext(),
                        (TextView) activity.findCachedView(R.id.tv_added_coin));
                } else {
                    // A drop or an unchanged total updates the counter with no animation or label.
                    NumberAnimTextView numberAnimTextView = (NumberAnimTextView) activity.findCachedView(
                        R.id.tv_coin_count);
                    numberAnimTextView.setText(String.valueOf(newCount));
                }
            }
        }
    }
}
