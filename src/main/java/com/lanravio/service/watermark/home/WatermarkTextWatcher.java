/*
 * Redraws the photo with the typed text as a tiled, rotated watermark after every edit of the
 * watermark field. Each redraw starts from activity.photo rather than from the image currently
 * shown. Typing before a photo is decoded gives a toast on each keystroke.
 */
package com.lanravio.service.watermark.home;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanravio.common.util.ToastUtils;
import com.watermark.androidwm_light.bean.WatermarkText;
import com.watermark.androidwm_light.WatermarkBuilder;

class WatermarkTextWatcher implements TextWatcher {
    final HomeActivity activity;

    WatermarkTextWatcher(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.photo == null) {
            ToastUtils.showShortToast("Please choose a photo firstly!");
            return;
        }
        // Clearing the field draws nothing, so the last watermark stays on screen.
        if (!TextUtils.isEmpty(activity.edtWaterMark.getText().toString())) {
            WatermarkText watermarkText = new WatermarkText(activity.edtWaterMark.getText().toString());
            watermarkText.setPositionX(0.5);
            watermarkText.setPositionY(0.5);

            watermarkText.setTextColor(Color.WHITE);

            watermarkText.setTextShadow(0.1f, 5.0f, 5.0f, Color.BLUE);

            watermarkText.setTextAlpha(150);

            watermarkText.setRotation(30.0);

            watermarkText.setTextSize(20.0);


            WatermarkBuilder builder = WatermarkBuilder.create(activity, activity.photo);
            builder.loadWatermarkText(watermarkText);
            // Tile mode repeats the text across the whole photo instead of drawing it once.
            builder.setTileMode(true);
            builder.getWatermark().setToImageView(activity.ivPhoto);
        }
    }
}
