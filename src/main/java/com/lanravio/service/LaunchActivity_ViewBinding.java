/*
 * ButterKnife binding for LaunchActivity. The constructor fills the username field and guide
 * image, and wires the no-login link and Get Started button to enterLater and getStart through
 * debouncing click listeners. unbind reverses this by clearing the target's fields and both
 * listeners.
 */
package com.lanravio.service;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View enterLaterView;

  private View getStartView;

  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    View view;
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'mUserName'", EditText.class);
    target.guidePic = Utils.findRequiredViewAsType(source, R.id.user_guide, "field 'guidePic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_login, "method 'enterLater'");
    enterLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterLater();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getstarted, "method 'getStart'");
    getStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStart();
      }
    });
  }

  @Override
  public void unbind() {
    LaunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw
    // IllegalStateException.
    this.target = null;

    target.mUserName = null;
    target.guidePic = null;

    enterLaterView.setOnClickListener(null);
    enterLaterView = null;
    getStartView.setOnClickListener(null);
    getStartView = null;
  }
}
