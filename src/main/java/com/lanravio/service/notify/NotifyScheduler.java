/*
 * Works in two stages. schedule turns every trigger time of every item into a one-time WorkManager
 * job that carries the item's fields as Data. When the delay has passed, ShowWorker rebuilds the
 * item and calls show, which posts the notification. A Class object cannot go into Data, so its
 * name travels instead and Class.forName restores it.
 */
package com.lanravio.service.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Posts local notifications, each at its trigger times (through WorkManager).
 */
public class NotifyScheduler {
    private static final String CHANNEL = "local";

    public static void schedule(Context context, Map<Integer, NotifyItem> items) {
        for (NotifyItem item : items.values()) {
            // Each time gets its own job: with now = 1,000,000 and time = 1,060,000 the delay is
            // 60,000 ms, and a time already past gives max(0, negative) = 0, so it shows at once.
            for (Long time : item.triggerTimes) {
                Data data = new Data.Builder().putString("activity", item.activityClass.getName()).putInt("id", item.id)
                        .putInt("icon", item.iconRes).putString("title", item.title).putString("content", item.content)
                        .putString("ticker", item.ticker).build();
                WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(ShowWorker.class)
                        .setInitialDelay(Math.max(0, time - System.currentTimeMillis()), TimeUnit.MILLISECONDS)
                        .setInputData(data).build());
            }
        }
    }

    public static void show(Context context, NotifyItem item) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every show on API 26 and up, where a notification needs its channel to exist
            // before it is posted.
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Request code item.id keeps one PendingIntent per id, FLAG_UPDATE_CURRENT refreshes an
        // existing one, and FLAG_IMMUTABLE stops others from filling in its intent.
        PendingIntent open = PendingIntent.getActivity(context, item.id, new Intent(context, item.activityClass),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Posting an id that is already shown replaces that notification, so repeated triggers of
        // one item appear as one, and auto-cancel removes it on tap.
        NotificationManagerCompat.from(context).notify(item.id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(item.iconRes).setContentTitle(item.title).setContentText(item.content)
                .setTicker(item.ticker).setContentIntent(open).setAutoCancel(true).build());
    }

    /** Shows the notification described by its input data. */
    public static class ShowWorker extends Worker {
        public ShowWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            Data data = getInputData();
            NotifyItem item = new NotifyItem();
            try {
                item.activityClass = Class.forName(data.getString("activity"));
            } catch (ClassNotFoundException e) {
                // If the stored activity class name does not resolve, the job ends as failed and
                // nothing is shown.
                return Result.failure();
            }
            // Missing keys read as 0 for the numbers and null for the strings.
            item.id = data.getInt("id", 0);
            item.iconRes = data.getInt("icon", 0);
            item.title = data.getString("title");
            item.content = data.getString("content");
            item.ticker = data.getString("ticker");
            show(getApplicationContext(), item);
            return Result.success();
        }
    }
}
