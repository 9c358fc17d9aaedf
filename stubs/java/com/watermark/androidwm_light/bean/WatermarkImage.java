/* Stand-in for the androidwm-light library's WatermarkImage (not served): a drawable drawn at a fifth of the background width. */
package com.watermark.androidwm_light.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class WatermarkImage {
    private final Bitmap image;

    public WatermarkImage(Context context, int drawableId) {
        image = BitmapFactory.decodeResource(context.getResources(), drawableId);
    }

    /** The scaled image on a transparent tile twice its size, so tiles keep apart. */
    public Bitmap render(int backgroundWidth) {
        // Always a fifth here; the library lets setImageSize change that share.
        int w = Math.max(1, backgroundWidth / 5), h = Math.max(1, image.getHeight() * w / image.getWidth());
        Bitmap mark = Bitmap.createBitmap(2 * w, 2 * h, Bitmap.Config.ARGB_8888);
        new Canvas(mark).drawBitmap(Bitmap.createScaledBitmap(image, w, h, true), w / 2f, h / 2f, null);
        return mark;
    }
}
