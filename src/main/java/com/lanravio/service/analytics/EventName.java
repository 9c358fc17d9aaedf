/*
 * Names of tracked events, each mapped to the string that EventTrackTask stores under the
 * task_name key, for example BUY_SUCCESS becomes buy_success.
 */
package com.lanravio.service.analytics;

public enum EventName {
   USER_LANGUAGE_COUNTRY("language_country"),
   REQUEST_TIME_LOG("request_time_log"),
   FREE_PACKAGE_SHOW("free_package_show"),
   NEW_USER("new_user"),
   LOGIN_SUCCESS("login_event"),
   GET_COIN_SUCCESS("get_coin_success"),
   LOGIN_FAIL("login_fail"),
   BUY_SUCCESS("buy_success");

   private final String value;

   public final String getValue() {
      return this.value;
   }

   private EventName(String value) {
      this.value = value;
   }
}
