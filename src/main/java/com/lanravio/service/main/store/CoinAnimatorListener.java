package com.lanravio.service.main.store;

import android.animation.Animator;
import android.widget.TextView;

import com.lanravio.service.R;
import com.lanravio.service.widget.NumberAnimTextView;

/**
 * Only the end event acts. It writes host.coinTotal as the final coin text.
 */
public final class CoinAnimatorListener implements Animator.AnimatorListener {

  final CoinAnimationRunnable host;

  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // show the final coin count once the animation has finished
    TextView view = (NumberAnimTextView) host.host.findCachedViewById(R.id.tv_coin_num);
    // String concatenation turns host.coinTotal into text, so 120 shows as "120".
    view.setText("" + host.coinTotal);
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }

  @Override
  public void onAnimationStart(Animator animation) {
  }

  CoinAnimatorListener(CoinAnimationRunnable host) {
    this.host = host;
  }
}
