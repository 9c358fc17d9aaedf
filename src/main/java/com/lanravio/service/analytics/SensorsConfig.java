/*
 * Supplies the server URL and debug mode that SensorsInitializer.init passes to
 * SensorsDataAPI.sharedInstance; the mode is DEBUG_OFF, so the SDK runs without its debug mode.
 */
package com.lanravio.service.analytics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public final class SensorsConfig {
   private static String serverUrl;
   private static final String emptyValue = "";
   private static final SensorsDataAPI.DebugMode debugMode;
   public static final SensorsConfig INSTANCE;

   public final SensorsDataAPI.DebugMode getDebugMode() {
      return debugMode;
   }

   public final String getServerUrl() {
      return serverUrl;
   }

   private SensorsConfig() {
   }

   static {
      serverUrl = "https://stats.tracking.example:8106/sa?project=default";
      INSTANCE = new SensorsConfig();
      serverUrl = "https://stats.tracking.example:8106/sa?project=default";
      debugMode = SensorsDataAPI.DebugMode.DEBUG_OFF;
   }
}
