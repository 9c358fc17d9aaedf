/*
 * Shows one tappable row per coin pack and passes the pack's product id to startBilling. When
 * onPurchaseResult arrives, the coin count is read back out of the product id and added to the
 * stored "tagCoin" balance, so the number after the prefix alone decides the credit.
 */
package com.lanravio.service.watermark.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanravio.common.util.ToastUtils;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.base.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Coin packs of the watermark tool, bought through Google Play ("tag_coins_N" gives N coins).
 */
public class TagStoreActivity extends BaseActivity {
    private static final int[] PACKS = {100, 500, 1200};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout packs = new LinearLayout(this);
        packs.setOrientation(LinearLayout.VERTICAL);
        for (int coins : PACKS) {
            TextView pack = new TextView(this);
            pack.setText(coins + " coins");
            pack.setPadding(48, 48, 48, 48);
            pack.setOnClickListener(v -> startBilling("tag_coins_" + coins, "OFFER_TYPE_COINS"));
            packs.addView(pack);
        }
        setContentView(packs);
    }

    @Override
    protected void onPurchaseResult(int resultCode, Intent data) {
        try {
            // For example, productId "tag_coins_500" becomes "500", which credits 500 coins. A
            // null intent, bad JSON or an id without a number ends in the catch and credits
            // nothing.
            int coins = Integer.parseInt(new JSONObject(data.getStringExtra("originalJson")).getString("productId").replace("tag_coins_", ""));
            UserLoginPrefs.putValue(this, "tagCoin", (int) UserLoginPrefs.getValue(this, "tagCoin", 0) + coins);
            // Posted as a plain String event, so any subscriber taking String events sees it.
            EventBus.getDefault().post("refreshTagCoins");
            ToastUtils.showShortToast("+" + coins + " coins");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
