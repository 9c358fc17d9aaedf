/*
 * Guide screen with two exits: back closes it, and the start button opens CoinBuyActivity.
 */
package com.lanravio.service.main.vip;

import android.os.Bundle;

import com.lanravio.service.R;
import com.lanravio.service.base.activity.BaseActivity;
import com.lanravio.service.main.CoinBuyActivity;

/** Shown instead of the order list to a user without a VIP level: orders come with a purchase. */
public class VipGuideActivity extends BaseActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vip_guide);
    findViewById(R.id.back).setOnClickListener(v -> finish());
    // Finishing after opening the purchase screen keeps the guide out of the back stack, so
    // leaving CoinBuyActivity does not return here.
    findViewById(R.id.btn_start).setOnClickListener(v -> {
      openActivity(CoinBuyActivity.class);
      finish();
    });
  }
}
