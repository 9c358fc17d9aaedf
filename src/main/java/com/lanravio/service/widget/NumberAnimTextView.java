/*
 * Shows an integer as text, either at once or through a ValueAnimator that writes each in-between
 * integer until the target is reached after duration milliseconds.
 */
package com.lanravio.service.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Shows a whole number; counts from one value to another over the duration (plain digits). */
public class NumberAnimTextView extends AppCompatTextView {
    private long duration = 1000;
    private boolean enableAnim = true;

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEnableAnim(boolean enableAnim) {
        this.enableAnim = enableAnim;
    }

    public void startNumberAnim(int from, int to) {
        // With animation off, the from value is ignored and only the target is shown.
        if (!enableAnim) {
            setText(String.valueOf(to));
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(duration);
        animator.addUpdateListener(a -> setText(String.valueOf(a.getAnimatedValue())));
        animator.start();
    }

    /**
     * Same as startNumberAnim under a second name.
     */
    public void startAnim(int from, int to) {
        startNumberAnim(from, to);
    }
}
