/* Stand-in for the androidwm-light library's WatermarkBuilder (not served): collects a background and one watermark. */
package com.watermark.androidwm_light;

import android.content.Context;
import android.graphics.Bitmap;

import com.watermark.androidwm_light.bean.WatermarkImage;
import com.watermark.androidwm_light.bean.WatermarkText;

public class WatermarkBuilder {
    private final Context context;
    private final Bitmap background;
    private WatermarkText text;
    private WatermarkImage image;
    private boolean tile;

    private WatermarkBuilder(Context context, Bitmap background) {
        this.context = context;
        this.background = background;
    }

    public static WatermarkBuilder create(Context context, Bitmap background) {
        return new WatermarkBuilder(context, background);
    }

    public WatermarkBuilder loadWatermarkText(WatermarkText text) {
        // A second call replaces the text here; the library adds each text to a list.
        this.text = text;
        return this;
    }

    public WatermarkBuilder loadWatermarkImage(WatermarkImage image) {
        this.image = image;
        return this;
    }

    public WatermarkBuilder setTileMode(boolean tile) {
        this.tile = tile;
        return this;
    }

    public Watermark getWatermark() {
        return new Watermark(context, background, text, image, tile);
    }
}
