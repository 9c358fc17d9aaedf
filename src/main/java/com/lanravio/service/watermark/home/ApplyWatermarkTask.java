/*
 * Lays the clicked tag's drawable as a tiled image watermark over the activity's decoded photo and
 * puts the result in ivPhoto; TagClickListener posts it only once photo is non-null.
 */
package com.lanravio.service.watermark.home;

import com.watermark.androidwm_light.bean.WatermarkImage;
import com.watermark.androidwm_light.WatermarkBuilder;

class ApplyWatermarkTask implements Runnable {
    final TagClickListener clickListener;
    final WaterImageAdapter.TagItem tag;

    ApplyWatermarkTask(TagClickListener clickListener, WaterImageAdapter.TagItem tag) {
        this.clickListener = clickListener;
        this.tag = tag;
    }

    @Override
    public void run() {
        WatermarkImage watermarkImage = new WatermarkImage(clickListener.activity, tag.resId);
        // Builds from activity.photo, not from whatever ivPhoto currently shows.
        WatermarkBuilder builder = WatermarkBuilder.create(clickListener.activity, clickListener.activity.photo);
        builder.loadWatermarkImage(watermarkImage);
        builder.setTileMode(true);
        builder.getWatermark().setToImageView(clickListener.activity.ivPhoto);
    }
}
