/*
 * Glide target for folder thumbnails that shows the loaded bitmap with rounded corners rather than
 * setting it as is.
 */
package com.lanravio.service.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class RoundedBitmapTarget extends BitmapImageViewTarget {
    final Context context;
    final ImageView imageView;
    final ImageLoader owner;

    RoundedBitmapTarget(ImageLoader owner, ImageView view, Context context, ImageView imageView) {

        super(view);
        this.owner = owner;
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        // The radius of 8 is in pixels, so corners are rounded rather than made circular. The
        // drawable goes to imageView, which ImageLoader also passes as the target view.
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(this.context.getResources(), bitmap);
        circularBitmapDrawable.setCornerRadius(8.0f);
        this.imageView.setImageDrawable(circularBitmapDrawable);
    }
}
