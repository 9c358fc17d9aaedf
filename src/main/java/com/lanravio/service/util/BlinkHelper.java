/*
 * Blinks a view with the blink animation, then hides it. The view is made unclickable at once. A
 * main-thread timer sets it INVISIBLE on each of two ticks and, on completion, clears the
 * animation and hides it again.
 */
package com.lanravio.service.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class BlinkHelper {
    public static void startBlink(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, com.lanravio.service.R.anim.blink);
        view.startAnimation(animation);
        view.setClickable(false);

        // Emits 0 and 1, one second apart after a one-second delay, so the view is left INVISIBLE
        // about two seconds after the call.
        Flowable.intervalRange(0L, 2L, 1L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ViewHideConsumer(view))
                .doOnComplete(new ViewHideAction(view))
                .subscribe();

        animation.setAnimationListener(new BlinkAnimationListener(view));
    }
}
