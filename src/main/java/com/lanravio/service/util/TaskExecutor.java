package com.lanravio.service.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one main-thread poster and background pool. Callers reach it under several names
 * (INSTANCE, static calls, ThreadUtils, threadUtils); all end in the same handler and pool.
 */
public final class TaskExecutor {

    public static final TaskExecutor INSTANCE = new TaskExecutor();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Background pool. Its threads are daemons, so queued work never keeps the process alive.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "task-executor");
        thread.setDaemon(true);
        return thread;
    });

    public static final ThreadUtils threadUtils = new ThreadUtils();

    private TaskExecutor() {
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Runs at once when already on the main thread, otherwise posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static final class ThreadUtils {

        public static final ThreadUtils INSTANCE = threadUtils;

        /**
         * Always queues on the main thread, even when called from it.
         */
        public static void post(Runnable runnable) {
            mainHandler.post(runnable);
        }

        public static void postDelayed(Runnable runnable, long delayMillis) {
            mainHandler.postDelayed(runnable, delayMillis);
        }

        public static void postBackground(Runnable runnable) {
            executor.execute(runnable);
        }

        public static void runInBackground(Runnable runnable) {
            executor.execute(runnable);
        }

        public static void runOnUiThread(Runnable runnable) {
            TaskExecutor.runOnUiThread(runnable);
        }

        public static void runOnMainThread(Runnable runnable) {
            TaskExecutor.runOnUiThread(runnable);
        }

        public void runOnMain(Runnable runnable) {
            TaskExecutor.runOnUiThread(runnable);
        }

        public void runOnMainDelayed(Runnable runnable, long delayMillis) {
            mainHandler.postDelayed(runnable, delayMillis);
        }

        public void runOnBackground(Runnable runnable) {
            executor.execute(runnable);
        }

        private ThreadUtils() {
        }
    }
}
