/*
 * Plays a synthetic swipe on a View or Activity. dispatchSwipe sends ACTION_DOWN at the start
 * point right away, then posts a TouchGestureState to a main-looper Handler. Each message sends
 * one ACTION_MOVE, advances currentStep and re-posts itself after stepDelay ms, until currentStep
 * reaches stepCount, when ACTION_UP goes to the end point. Handlers hold their target weakly and
 * stop silently once the activity is finishing, the view is detached, or either is collected, so a
 * gesture can end without an UP.
 */
package com.lanravio.service.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public class GestureTouchUtils {
    /**
     * Step delay in ms used by the six-argument swipe. It is read at each call, so changing it
     * affects later swipes only.
     */
    public static int defaultStepDelay = 100;

    /**
     * Sends events through Activity.dispatchTouchEvent, so they pass down the window's view
     * hierarchy.
     */
    static class ActivityTouchHandler extends Handler {
        WeakReference<Activity> activityRef;

        ActivityTouchHandler(Activity activity) {
            super(Looper.getMainLooper());
            this.activityRef = new WeakReference(activity);
        }

        public void handleMessage(Message msg) {
            Activity activity = this.activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // Each event uses the current uptime as both downTime and eventTime, so MOVE and
                // UP do not carry the DOWN's start time.
                long thisTime = SystemClock.uptimeMillis();
                TouchGestureState state = (TouchGestureState) msg.obj;
                long step = state.currentStep;
                // Logs only every tenth step.
                if (step % 10 == 0) {
                    Log.i("GestureTouchUtils", "handleMessage: " + step);
                }

                // Once step reaches stepCount, it sends UP at the end point and
                // schedules nothing more.
                if (step >= state.stepCount) {
                    activity.dispatchTouchEvent(MotionEvent.obtain(thisTime, thisTime, MotionEvent.ACTION_UP, state.endX, state.endY, 0));
                } else {
                    // MOVE at start plus step times delta. Step 0 repeats the DOWN
                    // point, and the last MOVE falls one step short of the end.
                    activity.dispatchTouchEvent(MotionEvent.obtain(thisTime, thisTime, MotionEvent.ACTION_MOVE, state.startX + state.stepDeltaX * ((float) step), state.startY + state.stepDeltaY * ((float) step), 0));
                    ++state.currentStep;
                    Message nextMsg = new Message();
                    nextMsg.obj = state;
                    this.sendMessageDelayed(nextMsg, state.stepDelay);
                }

            }
        }
    }

    /**
     * Calls the view's own onTouchEvent rather than dispatchTouchEvent, so child views and touch
     * listeners do not receive the events.
     */
    static class ViewTouchHandler extends Handler {
        WeakReference<View> viewRef;

        ViewTouchHandler(View view) {
            super(Looper.getMainLooper());
            this.viewRef = new WeakReference(view);
        }

        public void handleMessage(Message msg) {
            View view = this.viewRef.get();
            // isAttachedToWindow ends the sequence once the view leaves its window.
            if (view != null && view.isAttachedToWindow()) {
                long thisTime = SystemClock.uptimeMillis();
                TouchGestureState state = (TouchGestureState) msg.obj;
                long step = state.currentStep;
                // When duration is shorter than stepDelay, stepCount is 0, so the first message
                // already sends UP and no MOVE follows.
                if (step >= state.stepCount) {
                    view.onTouchEvent(MotionEvent.obtain(thisTime, thisTime, MotionEvent.ACTION_UP, state.endX, state.endY, 0));
                } else {
                    view.onTouchEvent(MotionEvent.obtain(thisTime, thisTime, MotionEvent.ACTION_MOVE, state.startX + state.stepDeltaX * ((float) step), state.startY + state.stepDeltaY * ((float) step), 0));
                    ++state.currentStep;
                    Message nextMsg = new Message();
                    nextMsg.obj = state;
                    this.sendMessageDelayed(nextMsg, state.stepDelay);
                }

            }
        }
    }

    /**
     * Uses defaultStepDelay as it stands at call time.
     */
    public static void swipe(View view, int startX, int startY, int endX, int endY, long duration) {
        swipe(view, startX, startY, endX, endY, duration, defaultStepDelay);
    }

    public static void swipe(View view, int startX, int startY, int endX, int endY, long duration, int stepDelay) {
        dispatchSwipe(view, (float) startX, (float) startY, (float) endX, (float) endY, duration, stepDelay);
    }

    /**
     * Example: start (0,0), end (100,0), duration 500 and stepDelay 100 give stepCount 5 and
     * stepDeltaX 20. MOVEs then go to x = 0, 20, 40, 60 and 80 about 100 ms apart, and UP lands at
     * x = 100 roughly 500 ms after the DOWN. Any context other than a View or Activity returns
     * without sending events.
     */
    private static void dispatchSwipe(Object context, float startX, float startY, float endX, float endY, long duration, int stepDelay) {
        long startTime = SystemClock.uptimeMillis();
        Handler touchHandler;
        TouchGestureState state;
        if (context instanceof View) {
            View view = (View) context;
            touchHandler = new ViewTouchHandler(view);
            MotionEvent downEvent = MotionEvent.obtain(startTime, startTime, MotionEvent.ACTION_DOWN, startX, startY, 0);
            // DOWN is delivered synchronously, before the handler takes over.
            view.onTouchEvent(downEvent);
            state = new TouchGestureState(startX, startY, endX, endY, duration, stepDelay);
        } else {
            if (!(context instanceof Activity)) {
                return;
            }

            Activity activity = (Activity) context;
            touchHandler = new ActivityTouchHandler(activity);
            MotionEvent downEvent = MotionEvent.obtain(startTime, startTime, MotionEvent.ACTION_DOWN, startX, startY, 0);
            activity.dispatchTouchEvent(downEvent);
            state = new TouchGestureState(startX, startY, endX, endY, duration, stepDelay);
        }

        // handleMessage ignores what, and the first MOVE is sent as soon as the main looper
        // handles this message.
        Message msg = Message.obtain(touchHandler, 1, state);
        msg.sendToTarget();
    }
}
