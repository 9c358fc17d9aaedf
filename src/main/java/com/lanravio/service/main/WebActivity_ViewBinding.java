/*
 * Binds WebActivity's views and its back-button click, then undoes both on unbind. All lookups are
 * required, so a missing or mistyped view throws when the activity binds. The back view is kept so
 * unbind can remove its listener, and a second unbind throws.
 */
package com.lanravio.service.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tikfollowers.follower.like.tiktok.tik.tok.fans.likes.app.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View backView;

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.webTitle = Utils.findRequiredViewAsType(source, R.id.webTitle, "field 'webTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The quoted text names the bound method in the error message if the back view is missing.
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    backView = view;
    // The listener holds both this binding and the activity, so unbind has to detach it to release
    // those references.
    view.setOnClickListener(new WebActivityBackClickListener(this,target));
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.webTitle = null;
    target.titleLayout = null;
    target.progressBar = null;

    // Removing the listener before clearing backView breaks the link from the view back to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
