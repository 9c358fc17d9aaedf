/*
 * Glide bitmap target for picture previews. It shows the bitmap either in a
 * SubsamplingScaleImageView, when MediaUtils judges it long, or in a plain ImageView, and reports
 * progress through an optional OnImageCompleteCallback. Glide calls onLoadStarted, then
 * setResource or onLoadFailed, and each path shows or hides loading when a callback exists.
 */
package com.lanravio.service.util;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

class BitmapLoadTarget extends ImageViewTarget<Bitmap> {
    final OnImageCompleteCallback callback;
    final SubsamplingScaleImageView longImageView;
    final ImageView imageView;
    final ImageLoader owner;

    /**
     * view goes to Glide's base target. ImageLoader passes the same ImageView again as imageView,
     * which this class shows and fills.
     */
    BitmapLoadTarget(ImageLoader owner, ImageView view, OnImageCompleteCallback callback, SubsamplingScaleImageView longImageView, ImageView imageView) {

        super(view);
        this.owner = owner;
        this.callback = callback;
        this.longImageView = longImageView;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        // Loading is hidden before the null check, so a null bitmap still clears the indicator but
        // leaves both views unchanged.
        if (this.callback != null) {
            this.callback.onHideLoading();
        }
        if (bitmap != null) {
            boolean isLongImg = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
            // Exactly one view ends up VISIBLE. The other becomes GONE.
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
                // The view state fixes scale 0, centre (0,0) and orientation 0. The return keeps
                // the plain ImageView from being filled as well.
                this.longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0.0f, new PointF(0.0f, 0.0f), SubsamplingScaleImageView.ORIENTATION_0));
                return;
            }
            this.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // super runs first so the base target can show the error drawable, and only then is
        // loading hidden.
        super.onLoadFailed(errorDrawable);
        if (this.callback != null) {
            this.callback.onHideLoading();
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholderDrawable) {
        super.onLoadStarted(placeholderDrawable);
        if (this.callback != null) {
            this.callback.onShowLoading();
        }
    }
}
