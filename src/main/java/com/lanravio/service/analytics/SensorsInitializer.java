/*
 * Sets up the Sensors Analytics SDK once at startup: init creates the shared SDK instance from
 * SensorsConfig, turns SDK logging off, enables crash tracking, identifies the user by device UUID
 * and then registers super properties. It must run before SensorsTracker.track, which only looks
 * up the shared instance by context.
 */
package com.lanravio.service.analytics;

import android.content.Context;

import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.util.AppContextHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public final class SensorsInitializer {
   public static final SensorsInitializer INSTANCE = new SensorsInitializer();

   /**
    * The SDK attaches super properties to every later event; failures are printed and skipped, so
    * init still returns normally.
    */
   private final void registerSuperProperties(Context context) {
      try {
         JSONObject props = new JSONObject();
         props.put(LogKeys.INSTANCE.getAppVersionCodeKey(), 2);
         props.put(LogKeys.INSTANCE.getAppVersionNameKey(), "3.0.1");
         props.put(LogKeys.INSTANCE.getProductKey(), "tikFollowers");
         props.put(LogKeys.INSTANCE.getAccountIdKey(), DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.getAppContext()));
         SensorsDataAPI.sharedInstance(AppContextHolder.getAppContext()).registerSuperProperties(props);
      } catch (JSONException e) {
         e.printStackTrace();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final void init(Context context) {
      SensorsDataAPI api = SensorsDataAPI.sharedInstance(context, SensorsConfig.INSTANCE.getServerUrl(), SensorsConfig.INSTANCE.getDebugMode());
      api.enableLog(false);

      try {
         SensorsDataAPI.sharedInstance().trackAppCrash();
         SensorsDataAPI.sharedInstance(context).identify(DeviceUtils.getOrCreateDeviceUuid(context));
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.registerSuperProperties(context);
   }

   private SensorsInitializer() {
   }
}
