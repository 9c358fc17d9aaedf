/*
 * Builds a fixed notification item in code, reads no input data, posts the item at once through
 * NotifyScheduler.show, and always reports success.
 */
package com.lanravio.service.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lanravio.service.R;
import com.lanravio.service.main.SplashActivity;
import com.lanravio.service.notify.NotifyItem;
import com.lanravio.service.notify.NotifyScheduler;

/**
 * Runs when the task lock ends (tag "FollowWorker") and tells the user that tasks are open again.
 */
public class FollowTaskNotifyWorker extends Worker {
    public FollowTaskNotifyWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        NotifyItem item = new NotifyItem();
        item.activityClass = SplashActivity.class;
        // With a constant id, each run replaces the previous notification and reuses its
        // PendingIntent slot instead of stacking a new one.
        item.id = 0x2222222;
        // The small icon is the application's own icon, taken from its ApplicationInfo.
        item.iconRes = context.getApplicationInfo().icon;
        item.title = context.getString(R.string.tasks_open_title);
        item.content = context.getString(R.string.tasks_open_content);
        item.ticker = item.content;
        NotifyScheduler.show(context, item);
        return Result.success();
    }
}
