/*
 * Mutable progress of one synthetic swipe, carried from message to message by a GestureTouchUtils
 * handler, which advances currentStep.
 */
package com.lanravio.service.util;

public class TouchGestureState {
    float endX;
    float endY;
    long stepCount;
    float stepDeltaX;
    float stepDeltaY;
    float startX;
    float startY;
    long currentStep = 0;
    int stepDelay = GestureTouchUtils.defaultStepDelay;

    TouchGestureState(float startX, float startY, float endX, float endY, long duration, int delay) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.stepDelay = delay;
        // Integer division: duration 350 with delay 100 gives 3 steps, about 300 ms before UP. A
        // delay of 0 throws ArithmeticException. Zero steps make the deltas infinite or NaN,
        // though then only the UP branch runs.
        this.stepCount = duration / delay;
        this.stepDeltaX = (endX - startX) / ((float) this.stepCount);
        this.stepDeltaY = (endY - startY) / ((float) this.stepCount);
    }
}
