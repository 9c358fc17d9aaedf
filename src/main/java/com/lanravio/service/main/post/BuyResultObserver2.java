/*
 * Handles the result of a purchase request for the owning PostFragment. On success it shows the
 * fragment's alert dialog and posts two string events to the default EventBus. It also posts a
 * BuySuccessEvent carrying the fragment's popularTag and the media. It then records BUY_SUCCESS
 * through MobclickAgent and through SensorLogHandler, with the country, device id and the offer's
 * type and id. On failure it shows the not-enough-coin popup and records BUY_FAILED, while the
 * dispose and completion callbacks do nothing.
 */
package com.lanravio.service.main.post;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.util.LanguageUtils;
import com.lanravio.service.analytics.EventName;
import com.lanravio.service.analytics.SensorLogHandler;
import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.data.bean.reponse.ViewOffer;
import com.lanravio.service.entity.BuySuccessEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class BuyResultObserver2 extends RxObserver<BaseBean<String>> {
   final PostFragment fragment;
   final FeedTask.Media media;
   final ViewOffer offer;

   BuyResultObserver2(final PostFragment fragment, final FeedTask.Media media, final ViewOffer offer) {
      this.fragment = fragment;
      this.media = media;
      this.offer = offer;
   }

   public void OnDisposable(Disposable disposable) {
   }

   public void OnSuccess(BaseBean<String> bean) {
      this.fragment.showAlertDialog();
      EventBus.getDefault().post("startToReqUserInfo");
      EventBus.getDefault().post("buyViews");
      EventBus.getDefault().post(new BuySuccessEvent(this.fragment.popularTag, this.media));
      MobclickAgent.onEvent(this.fragment.getContext(), "BUY_SUCCESS");

      JSONObject properties;
      // The dialog and bus posts run before this block, so a JSONException drops only the
      // SensorLogHandler event. prd_type is always "Followers" here, whatever the offer.
      try {
         properties = new JSONObject();
         properties.put("country_zip_code", LanguageUtils.getCountryCode(this.fragment.getResources()));
         properties.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.INSTANCE.getAppContext()));
         properties.put("prd_type", "Followers");
         properties.put("buy_type", this.offer.type);
         properties.put("offer_id", this.offer.offer_id);
         properties.put("buy_result", "SUCCESS");
         SensorLogHandler.Companion.getInstance().trackEvent(EventName.BUY_SUCCESS, properties);
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   /**
    * The err text is not read, so every failure shows the same popup.
    */
   public void OnFail(String err) {
      this.fragment.showNotEnoughCoinPopup();
      MobclickAgent.onEvent(this.fragment.getContext(), "BUY_FAILED");
   }

   public void OnCompleted() {
   }
}
