/*
 * Thin bridge to the Sensors Analytics SDK: track sends the JSON under the lowercase name of the
 * given EventType, so CLICK, for example, is sent as click.
 */
package com.lanravio.service.analytics;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public final class SensorsTracker {
   public static final SensorsTracker INSTANCE = new SensorsTracker();

   /**
    * Looks up the SDK instance on every call, so SensorsInitializer.init must have configured it
    * first.
    */
   public final void track(Context context, EventType events, JSONObject map) {
      SensorsDataAPI.sharedInstance(context).track(events.getValue(), map);
   }

   private SensorsTracker() {
   }

   public static enum EventType {
      ACTIVE("active"),
      LAUNCH("launch"),
      CLICK("click"),
      PAGE_SHOW("page_show"),
      CARD_SHOW("card_show"),
      TASK("task");

      private final String value;

      public final String getValue() {
         return this.value;
      }

      private EventType(String value) {
         this.value = value;
      }
   }
}
