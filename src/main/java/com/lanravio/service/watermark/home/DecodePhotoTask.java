/*
 * Decodes the first picked file at half width and half height into activity.photo, the bitmap the
 * watermark code builds from; until it runs, photo keeps its previous value.
 */
package com.lanravio.service.watermark.home;

import android.graphics.BitmapFactory;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

class DecodePhotoTask implements Runnable {
    final HomeActivity activity;
    final List<LocalMedia> items;

    DecodePhotoTask(HomeActivity activity, List<LocalMedia> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        activity.photo = BitmapFactory.decodeFile(items.get(0).getRealPath(), activity.createDecodeOptions(2));
    }
}
