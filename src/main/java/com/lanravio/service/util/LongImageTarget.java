/*
 * Glide bitmap target that shows an arriving bitmap in a SubsamplingScaleImageView when
 * MediaUtils.isLongImg judges its width and height long, and otherwise in a plain ImageView. It
 * matches BitmapLoadTarget without the loading callback, so Glide's start and failure hooks are
 * ImageViewTarget's own.
 */
package com.lanravio.service.util;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

class LongImageTarget extends ImageViewTarget<Bitmap> {
    final SubsamplingScaleImageView longImageView;
    final ImageView imageView;
    final ImageLoader owner;

    LongImageTarget(ImageLoader owner, ImageView view, SubsamplingScaleImageView longImageView, ImageView imageView) {

        super(view);
        this.owner = owner;
        this.longImageView = longImageView;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        // A null bitmap changes neither view.
        if (bitmap != null) {
            boolean isLongImg = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
            // Exactly one view is VISIBLE, the other GONE, depending on the bitmap's shape.
            this.longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
            this.imageView.setVisibility(!isLongImg ? View.VISIBLE : View.GONE);
            if (isLongImg) {
                // Long images get quick-scale, zoom and pan, a 100 ms double-tap zoom at dpi 2,
                // and centre-crop as the smallest scale.
                this.longImageView.setQuickScaleEnabled(true);
                this.longImageView.setZoomEnabled(true);
                this.longImageView.setPanEnabled(true);
                this.longImageView.setDoubleTapZoomDuration(100);
                this.longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                this.longImageView.setDoubleTapZoomDpi(2);
                // Starts from scale 0, centre (0,0) and orientation 0. The return keeps the plain
                // ImageView from also being set.
                this.longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0.0f, new PointF(0.0f, 0.0f), SubsamplingScaleImageView.ORIENTATION_0));
                return;
            }
            this.imageView.setImageBitmap(bitmap);
        }
    }
}
