/* Stand-in for the androidwm-light library's WatermarkText (not served): a text and how it is drawn. */
package com.watermark.androidwm_light.bean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class WatermarkText {
    private final String text;
    public double positionX, positionY, rotation;
    private int color = Color.BLACK, alpha = 255, shadowColor;
    private float shadowBlur, shadowDx, shadowDy;
    private double size = 20;

    public WatermarkText(String text) {
        this.text = text;
    }

    public WatermarkText setPositionX(double x) { positionX = x; return this; }

    public WatermarkText setPositionY(double y) { positionY = y; return this; }

    public WatermarkText setTextColor(int color) { this.color = color; return this; }

    public WatermarkText setTextShadow(float blur, float dx, float dy, int color) {
        shadowBlur = blur; shadowDx = dx; shadowDy = dy; shadowColor = color;
        return this;
    }

    public WatermarkText setTextAlpha(int alpha) { this.alpha = alpha; return this; }

    public WatermarkText setRotation(double degrees) { rotation = degrees; return this; }

    /** Size in 1/400 of the background width. */
    public WatermarkText setTextSize(double size) { this.size = size; return this; }

    /** The text on a transparent tile with a margin of one text size around it. */
    public Bitmap render(int backgroundWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setAlpha(alpha);
        paint.setTextSize((float) Math.max(1, size * backgroundWidth / 400));
        if (shadowBlur > 0) paint.setShadowLayer(shadowBlur, shadowDx, shadowDy, shadowColor);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float pad = paint.getTextSize();
        Bitmap mark = Bitmap.createBitmap((int) (paint.measureText(text) + 2 * pad) + 1, (int) (fm.descent - fm.ascent + 2 * pad) + 1, Bitmap.Config.ARGB_8888);
        new Canvas(mark).drawText(text, pad, pad - fm.ascent, paint);
        return mark;
    }
}
