/*
 * Opens the picture selector over the activity for a single still image, with preview and camera
 * capture turned off; the choice comes back to HomeActivity.onActivityResult tagged with
 * CHOOSE_REQUEST, the code it checks for.
 */
package com.lanravio.service.watermark.home;

import com.lanravio.service.util.ImageLoader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

class OpenGalleryTask implements Runnable {
    final PickPhotoClickListener clickListener;

    OpenGalleryTask(PickPhotoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        PictureSelector.create(clickListener.activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageLoader.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(false)
                .isCamera(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
