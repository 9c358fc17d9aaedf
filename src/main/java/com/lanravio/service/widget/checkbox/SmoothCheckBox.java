/*
 * Draws a filled circle whose colour follows checked at once, plus a tick whose opacity follows
 * progress from 0 to 1. Taps call toggle, which animates progress over 300 ms. The Checkable
 * setChecked(boolean) jumps progress straight to its end value, so state set from code appears
 * without animation.
 */
package com.lanravio.service.widget.checkbox;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/** Round check box: grey when off, green with a white tick when on (the tick fades in when animated). */
public class SmoothCheckBox extends View implements Checkable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;
    private float progress;

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> toggle());
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked, true);
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        if (!animate) {
            progress = checked ? 1 : 0;
            invalidate();
            return;
        }
        // The animation starts from the current progress rather than from 0 or 1. For example,
        // unchecking at progress 0.4 fades from 0.4 down to 0.
        ValueAnimator animator = ValueAnimator.ofFloat(progress, checked ? 1 : 0).setDuration(300);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? 0xFF25C7A4 : 0xFFDFDFDF);
        canvas.drawCircle(cx, cy, r, paint);
        if (progress > 0) {
            paint.setStyle(Paint.Style.STROKE);
            // Stroke width and tick points scale with the radius, so a radius of 50 px gives a 10
            // px stroke.
            paint.setStrokeWidth(r / 5);
            paint.setColor(0xFFFFFFFF);
            // Alpha is set after setColor because setColor also replaces the alpha. At progress
            // 0.5 the tick is drawn at alpha 127.
            paint.setAlpha((int) (255 * progress));
            tick.reset();
            tick.moveTo(cx - r * 0.5f, cy);
            tick.lineTo(cx - r * 0.1f, cy + r * 0.4f);
            tick.lineTo(cx + r * 0.5f, cy - r * 0.35f);
            canvas.drawPath(tick, paint);
        }
    }
}
