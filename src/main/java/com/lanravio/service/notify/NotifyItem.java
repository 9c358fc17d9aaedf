/*
 * Plain data filled by callers and read by NotifyScheduler; id serves as both the notification id
 * and the PendingIntent request code.
 */
package com.lanravio.service.notify;

import java.util.List;

/**
 * One local notification: shown at each of triggerTimes, opens activityClass when tapped.
 */
public class NotifyItem {
    public Class<?> activityClass;
    public int id;
    public List<Long> triggerTimes;
    public int iconRes;
    public String title;
    public String content;
    public String ticker;
}
