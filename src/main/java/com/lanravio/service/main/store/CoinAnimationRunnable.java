package com.lanravio.service.main.store;

import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravio.service.R;
import com.lanravio.service.util.BlinkHelper;

/**
 * Plays the coin animation and shows the added amount with a blink. coinTotal is not used in run;
 * it is kept for CoinAnimatorListener, which receives this runnable.
 */
final class CoinAnimationRunnable implements Runnable {
    final EarnCoinsFragment host;
    final int coinTotal;
    final int amount;

    CoinAnimationRunnable(EarnCoinsFragment host, int coinTotal, int amount) {
        this.host = host;
        this.coinTotal = coinTotal;
        this.amount = amount;
    }

    @Override
    public final void run() {
        ((LottieAnimationView) this.host.findCachedView(R.id.coin_animation)).loop(false);
        ((LottieAnimationView) this.host.findCachedView(R.id.coin_animation)).playAnimation();
        ((LottieAnimationView) this.host.findCachedView(R.id.coin_animation)).addAnimatorListener(new CoinAnimatorListener(this));
        TextView tv_added_coin = (TextView) this.host.findCachedView(R.id.tv_added_coin);
        // With amount 50 the label reads "+50".
        tv_added_coin.setText("+" + this.amount);
        BlinkHelper.startBlink(this.host.getContext(), this.host.findCachedView(R.id.tv_added_coin));
    }
}
