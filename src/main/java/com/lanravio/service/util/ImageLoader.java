/*
 * Glide-backed ImageEngine for the picture library. Each method starts a Glide request tied to the
 * given context and delivers the result to an ImageView, either directly or through a custom
 * target. Folder thumbnails go through RoundedBitmapTarget. The long-image loaders go through
 * LongImageTarget, or BitmapLoadTarget when a completion callback is given, and both choose
 * between an ImageView and a SubsamplingScaleImageView by the bitmap's shape.
 */
package com.lanravio.service.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class ImageLoader implements ImageEngine {
    private static ImageLoader instance;

    /**
     * The lock is taken only while instance is still null. The second check stops two threads that
     * both saw null from each creating an instance.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    private ImageLoader() {
    }

    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // asGif decodes the url as an animated GIF drawable.
        RequestBuilder<GifDrawable> requestBuilder = Glide.with(context).asGif();
        requestBuilder.load(url);
        requestBuilder.into(imageView);
    }

    public void loadFolderImage(Context context, String url, ImageView imageView) {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.load(url);
        // sizeMultiplier 0.5 scales the 180 x 180 override, so the bitmap loads at about 90 x 90
        // and then gets rounded corners. The placeholder shows until the bitmap arrives.
        requestBuilder.override(180, 180).centerCrop().sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new RoundedBitmapTarget(this, imageView, context, imageView));
    }

    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells load at 200 x 200, centre-cropped, with the same placeholder.
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder)).into(imageView);
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        // Plain load with Glide's default type and sizing.
        Glide.with(context).load(url).into(imageView);
    }

    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.load(url);
        // imageView is passed twice: once as Glide's target view, and once as the view
        // LongImageTarget fills.
        requestBuilder.into(new LongImageTarget(this, imageView, longImageView, imageView));
    }

    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.load(url);
        // Same as the previous form, but BitmapLoadTarget also shows and hides loading through
        // callback, which may be null.
        requestBuilder.into(new BitmapLoadTarget(this, imageView, callback, longImageView, imageView));
    }
}
