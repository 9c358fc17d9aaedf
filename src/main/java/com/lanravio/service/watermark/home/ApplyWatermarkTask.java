package com.lanravio.service.watermark.home;

import com.watermark.androidwm_light.a.a_2;
import com.watermark.androidwm_light.b_2;

/**
 * Draws the clicked tag's drawable as an image watermark over the chosen photo into ivPhoto.
 */
class ApplyWatermarkTask implements Runnable {
    final TagClickListener clickListener;
    final WaterImageAdapter.TagItem tag;

    ApplyWatermarkTask(TagClickListener clickListener, WaterImageAdapter.TagItem tag) {
        this.clickListener = clickListener;
        this.tag = tag;
    }

    @Override
    public void run() {
        a_2 bitmapWatermarkCommunication = new a_2(clickListener.activity, tag.resId);
        // photo is read when the task runs, not when it was posted.
        b_2 builder = b_2.a(clickListener.activity, clickListener.activity.photo);
        builder.a(bitmapWatermarkCommunication);
        builder.a(true);
        builder.a().a(clickListener.activity.ivPhoto);
    }
}
