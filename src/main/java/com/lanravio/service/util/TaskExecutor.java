/*
 * Static holder of one main-Looper Handler and one cached pool, and every public method ends in
 * mainHandler.post, mainHandler.postDelayed or pool.execute. Methods named for the UI or main
 * thread run inline when already on it, the post variants always queue, and the background
 * variants hand off to the pool.
 */
package com.lanravio.service.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one main-thread poster and background pool. Callers reach it under several names
 * (INSTANCE, static calls, ThreadUtils, threadUtils); all end in the same handler and pool, but
 * {@link #executor}, which runs on the main thread.
 */
public final class TaskExecutor {

    public static final TaskExecutor INSTANCE = new TaskExecutor();

    /**
     * Created on the main Looper when the class loads, so it can be used from any thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Background pool. Its threads are daemons, so queued work never keeps the process alive.
     */
    private static final ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
        // All pool threads share this name; the cached pool makes threads as needed and reuses
        // idle ones.
        Thread thread = new Thread(runnable, "task-executor");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Posts to the main thread: the user-info polls hop off their Timer thread through it, and
     * getUserInfo builds a WebView, which needs the main Looper.
     */
    public static final Executor executor = mainHandler::post;

    public static final ThreadUtils threadUtils = new ThreadUtils();

    private TaskExecutor() {
    }

    /**
     * Submitted tasks have no order among themselves; each may start at once on its own thread.
     */
    public static void execute(Runnable runnable) {
        pool.execute(runnable);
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

    /**
     * The delayed form always queues, even when it is called on the main thread.
     */
    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    /**
     * Static and instance aliases that have no state of their own.
     */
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
            pool.execute(runnable);
        }

        public static void runInBackground(Runnable runnable) {
            pool.execute(runnable);
        }

        public static void runOnUiThread(Runnable runnable) {
            TaskExecutor.runOnUiThread(runnable);
        }

        public static void runOnMainThread(Runnable runnable) {
            TaskExecutor.runOnUiThread(runnable);
        }

        /**
         * Runs inline when called on the main thread, unlike post, so the work finishes before the
         * caller's next line.
         */
        public void runOnMain(Runnable runnable) {
            TaskExecutor.runOnUiThread(runnable);
        }

        public void runOnMainDelayed(Runnable runnable, long delayMillis) {
            mainHandler.postDelayed(runnable, delayMillis);
        }

        public void runOnBackground(Runnable runnable) {
            pool.execute(runnable);
        }

        private ThreadUtils() {
        }
    }
}
