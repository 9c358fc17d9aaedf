/*
 * Replaces the animated coin counter with the final count once its animator ends, so the view
 * settles on the exact value. Only the end event does any work.
 */
package com.lanravio.service.main;

import android.animation.Animator;

import com.lanravio.service.R;
import com.lanravio.service.widget.NumberAnimTextView;

public final class CoinCountAnimatorListener implements Animator.AnimatorListener {
    final int count;
    final CoinCountObserver host;

    CoinCountAnimatorListener(int count, CoinCountObserver host) {
        this.count = count;
        this.host = host;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The count was fixed when this listener was built, so the text shows that value. The view
        // is looked up through the host activity's view cache on every call.
        NumberAnimTextView numberAnimTextView = (NumberAnimTextView) host.activity.findCachedView(R.id.tv_coin_count);
        numberAnimTextView.setText(String.valueOf(count));
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
