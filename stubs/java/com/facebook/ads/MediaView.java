/*
 * Stand-in for the Audience Network SDK's MediaView (com.facebook.ads): a plain FrameLayout that
 * layouts can name; the stand-in NativeAd paints its placeholder image into MediaViews.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
