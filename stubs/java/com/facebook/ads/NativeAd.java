/*
 * Stand-in for the Audience Network SDK's NativeAd (com.facebook.ads): one plain ad with a title,
 * body, call-to-action word and a plain grey placeholder image, shown in the given MediaViews when
 * the app registers its views. Clicks do nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.List;

public class NativeAd {
    private final String id;

    public NativeAd(Context context, String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getAdvertiserName() {
        return "Sample Advertiser";
    }

    public String getAdBodyText() {
        return "A plain ad from the offline ad stand-in.";
    }

    public String getAdSocialContext() {
        return "Sample app";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        registerViewForInteraction(view, mediaView, clickableViews);
        adIconView.setBackground(new ColorDrawable(0xFFB0BEC5));
    }

    /**
     * Only paints the media view; view and clickableViews get no listeners, whereas the real SDK
     * attaches click and impression tracking to them.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
        mediaView.setBackground(new ColorDrawable(0xFFB0BEC5));
    }

    public void unregisterView() {
    }
}
