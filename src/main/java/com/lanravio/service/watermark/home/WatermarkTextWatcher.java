package com.lanravio.service.watermark.home;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanravio.common.util.ToastUtils;
import com.watermark.androidwm_light.a.c_2;
import com.watermark.androidwm_light.b_2;

/**
 * Redraws the text watermark into ivPhoto after every edit of the watermark field.
 */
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
        // With no photo yet, this toasts on every keystroke; the typed text is kept but not drawn.
        if (activity.photo == null) {
            ToastUtils.showShortToast("Please choose a photo firstly!");
            return;
        }
        // Clearing the field draws nothing, so the last rendered image stays in ivPhoto.
        if (!TextUtils.isEmpty(activity.edtWaterMark.getText().toString())) {
            c_2 textWatermarkCommunication = new c_2(activity.edtWaterMark.getText().toString());
            textWatermarkCommunication.a(0.5);
            textWatermarkCommunication.b(0.5);

            textWatermarkCommunication.b(Color.WHITE);

            textWatermarkCommunication.a(0.1f, 5.0f, 5.0f, Color.BLUE);

            textWatermarkCommunication.a(150);

            textWatermarkCommunication.c(30.0);

            textWatermarkCommunication.d(20.0);


            // Each edit starts again from activity.photo, which this class never changes.
            b_2 builder = b_2.a(activity, activity.photo);
            builder.a(textWatermarkCommunication);
            builder.a(true);
            builder.a().a(activity.ivPhoto);
        }
    }
}
