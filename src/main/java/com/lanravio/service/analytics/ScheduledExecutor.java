/*
 * Thin subclass whose constructor only sets the thread factory and the idle timeout. Scheduling
 * itself is the unchanged ScheduledThreadPoolExecutor.
 */
package com.lanravio.service.analytics;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A scheduled pool whose threads carry the given name. Idle threads end after the interval, and
 * being daemons they never keep the process alive.
 */
final class ScheduledExecutor extends ScheduledThreadPoolExecutor {

   ScheduledExecutor(int corePoolSize, long intervalMillis, String threadName) {
      super(corePoolSize, runnable -> {
         // Every thread gets the same name, so threads of one pool cannot be told apart by name.
         Thread thread = new Thread(runnable, threadName);
         thread.setDaemon(true);
         return thread;
      });
      this.setKeepAliveTime(intervalMillis, TimeUnit.MILLISECONDS);
      // Without this call core threads would never time out. intervalMillis has to be above 0, or
      // allowCoreThreadTimeOut throws IllegalArgumentException.
      this.allowCoreThreadTimeOut(true);
   }
}
