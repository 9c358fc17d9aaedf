/*
 * Holds the string keys used to name fields in analytics payloads. Most are private literal
 * constants. A smaller set is kept in non-final static fields that are set in the static block and
 * read through instance getters, which is how SensorLogHandler and SensorsInitializer build their
 * JSON. Because every getter reads a static field, INSTANCE and Companion return the same values,
 * and a change to one of the public fields is seen through both.
 */
package com.lanravio.service.analytics;

public final class LogKeys {
   private static final String startTimeKey = "start_time";
   private static final String endTimeKey = "end_time";
   private static final String durationTimeKey = "duration_time";
   private static final String videoIdKey = "video_id";
   private static final String videoTitleKey = "video_title";
   private static final String playIdKey = "play_id";
   private static final String playUrlKey = "play_url";
   private static final String playerTypeKey = "player_type";
   private static final String playerTargetTypeKey = "player_target_type";
   private static final String frameworkErrorKey = "framework_error";
   private static final String implErrorKey = "impl_error";
   private static final String playRateKey = "play_rate";
   private static final String playerCdnInfoKey = "player_cdn_info";
   private static final String playerOnlineUrlKey = "player_online_url";
   private static final String videoDurationKey = "video_duration";
   private static final String videoPlayerDurationDifferenceKey = "video_player_duration_difference";
   private static final String authorIdKey = "author_id";
   private static final String bandWidthStateKey = "band_width_state";
   private static final String bandWidthValueKey = "band_width_value";
   private static final String imageUrlKey = "image_url";
   private static final String isPrefetchKey = "is_prefetch";
   private static final String cellularNotificationKey = "cellular_notification";
   private static final String dailyPushKey = "daily_push";
   private static final String wifiAutoPlayKey = "wifi_auto_play";
   private static final String autoTranslateKey = "auto_translate";
   private static final String internalCacheKey = "internal_cache";
   private static final String downloadResultKey = "download_result";
   private static final String downloadUrlKey = "download_url";
   private static final String actualUrlKey = "actual_url";
   private static final String verifyTypeKey = "verify_type";
   private static final String messageDigestKey = "message_digest";
   private static final String trackInfoKey = "track_info";
   private static final String totalSizeKey = "total_size";
   private static final String downloadSizeKey = "download_size";
   private static final String orgnizationKey = "orgnization";
   private static final String autoDownloadKey = "auto_download";
   private static final String enableNotificationKey = "enable_notification";
   private static final String alertMobileNetworkKey = "alert_mobile_network";
   private static final String canSwitchRetryUrlKey = "can_switch_retry_url";
   private static final String multiCdnUrlCountKey = "multi_cdn_url_count";
   private static final String hostNameKey = "host_name";
   private static final String addressesKey = "addresses";
   private static final String launchActionKey = "launch_action";
   private static final String launchActivityKey = "launch_activity";
   private static final String launchDataKey = "launch_data";
   private static final String fromPageUrlKey = "from_page_url";
   private static final String fromPageUrlParameterKey = "from_page_url_parameter";
   private static final String elementTypeKey = "element_type";
   private static final String elementNameKey = "element_name";
   private static final String elementContentKey = "element_content";
   private static final String elementTitleKey = "element_title";
   private static final String elementIdKey = "element_id";
   private static final String elementIndexKey = "element_index";
   private static final String elementTagKey = "element_tag";
   private static final String clickActionUrlKey = "click_action_url";
   private static final String taskActionKey = "task_action";
   private static final String taskResultKey = "task_result";
   private static final String taskStatusKey = "task_status";
   private static final String taskIdKey = "task_id";
   private static final String[] fallbackHosts = new String[]{"203.0.113.14", "baidu.com", "api.content.example", "data.content.example"};
   private static final String pageUrlParameterKey = "page_url_parameter";
   private static final String clientFirstSourceKey = "client_first_source";
   private static final String clientLastSourceKey = "client_last_source";
   private static final String isNewUserKey = "is_new_user";
   private static final String utmSourceKey = "utm_source";
   private static final String utmMediumKey = "utm_medium";
   private static final String installReferrerKey = "install_referrer";
   private static final String titleKey = "title";
   private static final String identityKey = "identity";
   private static final String positionKey = "position";
   private static final String extraKey = "extra";
   private static final String cookiesKey = "cookies";
   private static final String referKey = "refer";
   private static final String pathKey = "path";
   private static final String ipKey = "ip";
   private static final String typeKey = "type";
   private static final String urlKey = "url";
   private static final String messageKey = "message";
   private static final String emailKey = "email";
   private static final String nameKey = "name";
   /**
    * Non-final so they can be set in the static block; any getter call first triggers class
    * initialization, so callers see them already assigned.
    */
   private static String launchSourceKey;
   private static String isStartNewKey;
   private static String pageUrlKey;
   /**
    * These three are public and writable, so code anywhere can replace a click key, and the
    * matching getter then returns the new value.
    */
   public static String clickNameKey;
   public static String clickActionKey;
   public static String clickElementKey;
   private static String taskNameKey;
   private static String appVersionCodeKey;
   private static String appVersionNameKey;
   private static String productKey;
   private static String accountIdKey;
   /**
    * Assigned in the static block after the first round of key assignments; its constructor is
    * empty, so that order does not change what its getters return.
    */
   public static final LogKeys INSTANCE;
   /**
    * The same keys under the name some callers use.
    */
   public static final LogKeys Companion = new LogKeys();

   /**
    * SensorsInitializer uses this as the super-property key whose value is the device UUID.
    */
   public final String getAccountIdKey() {
      return accountIdKey;
   }

   /**
    * Key for the app version code, which SensorsInitializer sets to 2 in its super properties.
    */
   public final String getAppVersionCodeKey() {
      return appVersionCodeKey;
   }

   /**
    * Paired with the version code key; SensorsInitializer stores the version name string under it.
    */
   public final String getAppVersionNameKey() {
      return appVersionNameKey;
   }

   public final String getClickActionKey() {
      return clickActionKey;
   }

   public final String getClickElementKey() {
      return clickElementKey;
   }

   public final String getClickNameKey() {
      return clickNameKey;
   }

   /**
    * Returns the element type key string itself, though the getter lacks the Key suffix used
    * elsewhere; the same holds for the two getters below.
    */
   public final String getElementType() {
      return elementTypeKey;
   }

   public final String getElementName() {
      return elementNameKey;
   }

   public final String getElementContent() {
      return elementContentKey;
   }

   /**
    * SensorLogHandler's LaunchTask writes 1 under this key on the first recorded launch and 0
    * after that.
    */
   public final String getIsStartNewKey() {
      return isStartNewKey;
   }

   /**
    * LaunchTask stores the value from AppSettingsStore.getIconKey under this key.
    */
   public final String getLaunchSourceKey() {
      return launchSourceKey;
   }

   /**
    * PageShowTask uses this key when it builds its own payload instead of sending the caller's
    * params.
    */
   public final String getPageUrlKey() {
      return pageUrlKey;
   }

   /**
    * Key for the product name super property; its value is the literal p_product, not product.
    */
   public final String getProductKey() {
      return productKey;
   }

   /**
    * EventTrackTask adds the event's string value under this key to the caller's params before
    * sending.
    */
   public final String getTaskNameKey() {
      return taskNameKey;
   }

   /**
    * Private, so the only instances are INSTANCE and Companion, both created inside this class.
    */
   private LogKeys() {
   }

   static {
      // Runs after every field initializer above it, so Companion already exists when these keys
      // are set; the keys are set before and again after INSTANCE is created, ending with the same
      // strings.
      isStartNewKey = "is_start_new";
      pageUrlKey = "page_url";
      clickNameKey = "click_name";
      clickActionKey = "click_action";
      clickElementKey = "click_element";
      taskNameKey = "task_name";
      appVersionCodeKey = "app_version_code";
      appVersionNameKey = "app_version_name";
      productKey = "p_product";
      accountIdKey = "account_id";
      launchSourceKey = "launch_source";
      // INSTANCE is created partway through the block; its getters read the static fields at call
      // time, so the assignments that follow still reach it.
      INSTANCE = new LogKeys();
      appVersionCodeKey = "app_version_code";
      appVersionNameKey = "app_version_name";
      productKey = "p_product";
      accountIdKey = "account_id";
      launchSourceKey = "launch_source";
      isStartNewKey = "is_start_new";
      pageUrlKey = "page_url";
      clickNameKey = "click_name";
      clickActionKey = "click_action";
      clickElementKey = "click_element";
      taskNameKey = "task_name";
   }
}
