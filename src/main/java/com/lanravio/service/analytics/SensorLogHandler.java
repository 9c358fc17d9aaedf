/*
 * Turns app analytics calls into Runnable tasks and hands each to a ScheduledExecutor created per
 * instance. Each task reads the application Context captured at construction and calls
 * SensorsTracker.track with an event type: click, card_show, page_show, task or launch. Launch
 * tracking also keeps two first-time flags, cached in Boolean fields and persisted through
 * PrefsHelper, and reports whether this is the first launch together with an icon key and the
 * device locale. Each task's track call sits in a try block that catches Exception and reports it
 * with Log.d or printStackTrace.
 */
package com.lanravio.service.analytics;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;

import com.lanravio.common.util.AppContextHolder;
import com.lanravio.service.AppSettingsStore;

import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public final class SensorLogHandler {
   private final Context context;
   private final ScheduledExecutor executor;
   /**
    * Both are null until LaunchTask first reads the persisted has_active and has_launched flags;
    * afterwards they hold the cached value, so PrefsHelper is read at most once per instance.
    */
   private Boolean activeChecked;
   private Boolean launchedChecked;
   public static final Companion Companion;
   /**
    * The same accessor under the name some callers use.
    */
   public static final Companion Tracker = new Companion();
   private static final String logTag;
   /**
    * Non-final settings assigned in the static block, which runs on class initialization before
    * any constructor can read them.
    */
   private static long flushIntervalMillis;
   private static String threadName;
   private static String activeFlagKey;
   private static String launchedFlagKey;
   /**
    * False, so the debug Log.d calls and the rethrow of caught exceptions as RuntimeException
    * never run.
    */
   private static final boolean debugEnabled;

   /**
    * Only queues the task; the JSONObject is passed by reference, and EventTrackTask later adds
    * task_name to this same object.
    */
   public final void trackEvent(EventName name, JSONObject params) {
      this.executor.execute(new EventTrackTask(name, params));
   }

   public final void trackCardShow(JSONObject params) {
      this.executor.execute(new CardShowTask(params));
   }

   public final void trackClick(JSONObject params) {
      this.executor.execute(new ClickTask(params));
   }

   public final void trackPageShow(JSONObject param) {
      this.executor.execute(new PageShowTask(param));
   }

   /**
    * Aliases: logEvent forwards to trackEvent, logClick and track forward to trackClick, and
    * logPageView and trackPageView forward to trackPageShow.
    */
   public final void logEvent(EventName name, JSONObject params) {
      this.trackEvent(name, params);
   }

   public final void logClick(JSONObject params) {
      this.trackClick(params);
   }

   public final void track(JSONObject params) {
      this.trackClick(params);
   }

   public final void logPageView(JSONObject param) {
      this.trackPageShow(param);
   }

   public final void trackPageView(JSONObject param) {
      this.trackPageShow(param);
   }

   public static SensorLogHandler getInstance() {
      return Companion.getInstance();
   }

   /**
    * Queues a LaunchTask; each run updates the first-time flags and sends one launch event.
    */
   public final void trackLaunch() {
      this.executor.execute(new LaunchTask());
   }

   /**
    * Reads AppContextHolder.appContext once; if it is null here, every later task fails its null
    * check and logs instead of sending. The executor gets a count of 1, the 60000 ms interval and
    * the thread name.
    */
   public SensorLogHandler() {
      this.context = AppContextHolder.appContext;
      this.executor = new ScheduledExecutor(1, flushIntervalMillis, threadName);
   }

   static {
      // Runs when the class is first used, before InstanceHolder can call the constructor, so the
      // interval and thread name are set by then; the values are assigned twice with the same
      // result.
      debugEnabled = false;
      flushIntervalMillis = 60000L;
      threadName = "ui-log-handler";
      activeFlagKey = "has_active";
      launchedFlagKey = "has_launched";
      Companion = new Companion();
      logTag = SensorLogHandler.class.getSimpleName();
      flushIntervalMillis = 60000L;
      threadName = "ui-log-handler";
      activeFlagKey = "has_active";
      launchedFlagKey = "has_launched";
   }

   /**
    * Its constructor is private, but the outer class can still build the Companion and Tracker
    * instances; both return the same holder instance.
    */
   public static final class Companion {
      public final SensorLogHandler getInstance() {
         return com.lanravio.service.analytics.SensorLogHandler.InstanceHolder.INSTANCE.getInstance();
      }

      private Companion() {
      }
   }

   /**
    * Initialization-on-demand holder: the JVM initializes this class once, on first access, so the
    * shared SensorLogHandler is created lazily without explicit locking.
    */
   private static final class InstanceHolder {
      private static final SensorLogHandler instance;
      public static final SensorLogHandler.InstanceHolder INSTANCE;

      public final SensorLogHandler getInstance() {
         return instance;
      }

      private InstanceHolder() {
      }

      static {
         INSTANCE = new SensorLogHandler.InstanceHolder();
         instance = new SensorLogHandler();
      }
   }

   private final class LaunchTask implements Runnable {
      public LaunchTask() {
      }

      /**
       * Returns true only while the stored flag is still false: the flag is read with default
       * false, then set to true in memory and through PrefsHelper. Later calls return false for as
       * long as the stored flag stays true.
       */
      private final boolean markNewActive() {
         if (SensorLogHandler.this.activeChecked == null) {
            SensorLogHandler.this.activeChecked = PrefsHelper.INSTANCE.getBoolean(SensorLogHandler.activeFlagKey, false);
         }

         Boolean active = SensorLogHandler.this.activeChecked;
         if (!active) {
            if (SensorLogHandler.debugEnabled) {
               Log.d(SensorLogHandler.logTag, "[markNewActive] ");
            }

            SensorLogHandler.this.activeChecked = true;
            PrefsHelper.INSTANCE.setBoolean(SensorLogHandler.activeFlagKey, true);
            return true;
         } else {
            return false;
         }
      }

      /**
       * Same pattern as markNewActive, using the has_launched flag; its result becomes
       * is_start_new, 1 on the first launch and 0 afterwards.
       */
      private final boolean markNewLaunch() {
         if (SensorLogHandler.this.launchedChecked == null) {
            SensorLogHandler.this.launchedChecked = PrefsHelper.INSTANCE.getBoolean(SensorLogHandler.launchedFlagKey, false);
         }

         Boolean launched = SensorLogHandler.this.launchedChecked;
         if (!launched) {
            SensorLogHandler.this.launchedChecked = true;
            PrefsHelper.INSTANCE.setBoolean(SensorLogHandler.launchedFlagKey, true);
            return true;
         } else {
            return false;
         }
      }

      @Override
      public void run() {
         // Called before markNewLaunch and outside the try block, so an exception from PrefsHelper
         // here is not caught by the handler below.
         this.markNewActive();
         // only the first-launch flag is reported as is_start_new
         boolean isNewLaunch = this.markNewLaunch();
         JSONObject launchParam = new JSONObject();

         try {
            Locale locale;
            // From API 24 (N) the first locale of the default LocaleList is used; older versions
            // fall back to Locale.getDefault.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
               locale = LocaleList.getDefault().get(0);
            } else {
               locale = Locale.getDefault();
            }

            // Country comes first, so country US with language en gives US-en.
            String countryLanguage = locale.getCountry() + "-" + locale.getLanguage();
            launchParam.put(LogKeys.INSTANCE.getLaunchSourceKey(), AppSettingsStore.getIconKey());
            launchParam.put(LogKeys.INSTANCE.getIsStartNewKey(), isNewLaunch ? 1 : 0);
            launchParam.put("local", countryLanguage);
            Context context = SensorLogHandler.this.context;
            // A missing application context throws here and lands in the catch block, so no launch
            // event is sent.
            if (context == null) {
               throw new NullPointerException();
            }

            SensorsTracker.INSTANCE.track(context, SensorsTracker.EventType.LAUNCH, launchParam);
         } catch (Exception e) {
            Log.d(SensorLogHandler.logTag, "send launch log error", e);
            if (SensorLogHandler.debugEnabled) {
               throw new RuntimeException(e);
            }
         }

      }
   }

   private final class ClickTask implements Runnable {
      private final JSONObject clickPackage;

      @Override
      public void run() {
         try {
            Context context = SensorLogHandler.this.context;
            if (context == null) {
               throw new NullPointerException();
            }

            SensorsTracker.INSTANCE.track(context, SensorsTracker.EventType.CLICK, this.clickPackage);
            if (SensorLogHandler.debugEnabled) {
               Log.d(SensorLogHandler.logTag, "[card show]: " + this.clickPackage);
            }
         } catch (Exception e) {
            Log.d(SensorLogHandler.logTag, "send click log error", e);
            if (SensorLogHandler.debugEnabled) {
               throw new RuntimeException(e);
            }
         }

      }

      public ClickTask(JSONObject clickPackage) {
         this.clickPackage = clickPackage;
      }
   }

   private final class CardShowTask implements Runnable {
      private final JSONObject cardShowPackage;

      @Override
      public void run() {
         try {
            Context context = SensorLogHandler.this.context;
            if (context == null) {
               throw new NullPointerException();
            }

            SensorsTracker.INSTANCE.track(context, SensorsTracker.EventType.CARD_SHOW, this.cardShowPackage);
            if (SensorLogHandler.debugEnabled) {
               Log.d(SensorLogHandler.logTag, "[card show]: " + this.cardShowPackage);
            }
         } catch (Exception e) {
            Log.d(SensorLogHandler.logTag, "send page show log error", e);
            if (SensorLogHandler.debugEnabled) {
               throw new RuntimeException(e);
            }
         }

      }

      public CardShowTask(JSONObject cardShowPackage) {
         this.cardShowPackage = cardShowPackage;
      }
   }

   private final class PageShowTask implements Runnable {
      private String pageName;
      private JSONObject params;

      @Override
      public void run() {
         try {
            // A non-null params object is sent as is under page_show; otherwise a new payload is
            // built.
            if (this.params != null) {
               Context context = SensorLogHandler.this.context;
               if (context == null) {
                  throw new NullPointerException();
               }

               SensorsTracker.EventType eventType = SensorsTracker.EventType.PAGE_SHOW;
               JSONObject pageParams = this.params;
               if (pageParams == null) {
                  throw new NullPointerException();
               }

               SensorsTracker.INSTANCE.track(context, eventType, pageParams);
               return;
            }

            // without params only the page name is reported
            JSONObject pageObject = new JSONObject();
            pageObject.put(LogKeys.INSTANCE.getPageUrlKey(), this.pageName);
            Context context = SensorLogHandler.this.context;
            if (context == null) {
               throw new NullPointerException();
            }

            SensorsTracker.INSTANCE.track(context, SensorsTracker.EventType.PAGE_SHOW, pageObject);
         } catch (Exception e) {
            Log.d(SensorLogHandler.logTag, "send page show log error", e);
            if (SensorLogHandler.debugEnabled) {
               throw new RuntimeException(e);
            }
         }

      }

      public PageShowTask(JSONObject param) {
         this.params = param;
      }
   }

   /**
    * Unlike the other tasks, this one first writes task_name into the caller's params, so the
    * passed object is modified, and a null params throws an exception that is caught below.
    */
   private final class EventTrackTask implements Runnable {
      private final EventName eventName;
      private final JSONObject params;

      @Override
      public void run() {
         try {
            // For example EventName.BUY_SUCCESS adds task_name=buy_success; put replaces any value
            // the caller already had under that key.
            this.params.put(LogKeys.INSTANCE.getTaskNameKey(), this.eventName.getValue());
            Context context = SensorLogHandler.this.context;
            if (context == null) {
               throw new NullPointerException();
            }

            SensorsTracker.INSTANCE.track(context, SensorsTracker.EventType.TASK, this.params);
            if (SensorLogHandler.debugEnabled) {
               Iterator<String> keys = this.params.keys();
               StringBuilder taskValueBuilder = new StringBuilder();

               while (keys != null && keys.hasNext()) {
                  String key = keys.next();
                  Object value = this.params.get(key);
                  taskValueBuilder.append(key);
                  taskValueBuilder.append("=");
                  taskValueBuilder.append(value);
                  taskValueBuilder.append("\n\t");
               }

               Log.d(SensorLogHandler.logTag, "[task]: " + this.eventName.getValue() + " values: \n\t" + taskValueBuilder.toString());
            }
         } catch (Exception e) {
            // Unlike the other tasks, this one reports failures through printStackTrace rather
            // than Log.d.
            e.printStackTrace();
            if (SensorLogHandler.debugEnabled) {
               throw new RuntimeException(e);
            }
         }

      }

      public EventTrackTask(EventName name, JSONObject params) {
         this.eventName = name;
         this.params = params;
      }
   }
}
