/*
 * Shows one tappable line that starts the subscription billing flow for "tag_vip". When
 * onPurchaseResult is delivered, it stores true under "tagIsVIP", shows a toast and closes itself,
 * which returns the user to the screen that opened it.
 */
package com.lanravio.service.watermark.vip;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lanravio.common.util.ToastUtils;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.base.activity.BaseActivity;

/**
 * VIP of the watermark tool, a Google Play subscription; once bought, pref "tagIsVIP" unlocks every tag.
 */
public class TagVIPActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView buy = new TextView(this);
        buy.setText("Get VIP: unlock every watermark tag");
        buy.setPadding(48, 48, 48, 48);
        buy.setOnClickListener(v -> startBilling("tag_vip", "OFFER_TYPE_SUB"));
        setContentView(buy);
    }

    @Override
    protected void onPurchaseResult(int resultCode, Intent data) {
        UserLoginPrefs.putValue(this, "tagIsVIP", true);
        ToastUtils.showShortToast("VIP unlocked");
        finish();
    }
}
