/*
 * Binds PayPalWebActivity's views from the inflated layout and wires its back control. It fills
 * the activity's webView, loading and securityImg fields, and attaches PayPalBackClickListener to
 * the back view. unbind reverses all of this and can run only once per binding.
 */
package com.lanravio.service.main;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravio.service.widget.loading.AVLoadingIndicatorView;
import com.tikfollowers.follower.like.tiktok.tik.tok.fans.likes.app.R;

public class PayPalWebActivity_ViewBinding implements Unbinder {
    private PayPalWebActivity target;

    private View backView;

    public PayPalWebActivity_ViewBinding(final PayPalWebActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.loading = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
        target.securityImg = Utils.findRequiredViewAsType(source, R.id.security_img, "field 'securityImg'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.back_by_enter_ins, "method 'backClick'");
        backView = view;
        // The listener receives both this binding and the activity. backView is kept so unbind can
        // detach it.
        view.setOnClickListener(new PayPalBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        PayPalWebActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.webView = null;
        target.loading = null;
        target.securityImg = null;

        // Removing the listener drops the view's reference to the listener, and with it the
        // listener's references to the binding and the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
