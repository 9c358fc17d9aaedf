/*
 * Wires QAActivity's views and clicks by hand. The constructor looks up each view by id from the
 * source view, stores nine of them into the activity's fields and attaches debounced listeners
 * that forward to the two onViewClicked overloads. It also keeps its own reference to every
 * clickable view so that unbind can detach the listeners. unbind nulls the activity fields and may
 * run only once per binding.
 */
package com.lanravio.service.main.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravio.service.R;

public class QAActivity_ViewBinding implements Unbinder {
  private QAActivity target;

  private View backIvView;

  private View emailLayoutView;

  private View inAppChatsView;

  private View feedbackView;

  private View submitOrderView;

  private View otherView;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, so a layout
   * change fails here at bind time.
   */
  public QAActivity_ViewBinding(QAActivity target, View source) {
    this.target = target;

    View view;
    // back_iv is both a field and a click target, so one lookup feeds the cast, the saved
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new QABackClickListener(this, target));
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.ans1Layout = Utils.findRequiredViewAsType(source, R.id.ans1_layout, "field 'ans1Layout'", ConstraintLayout.class);
    target.ans2Layout = Utils.findRequiredViewAsType(source, R.id.ans2_layout, "field 'ans2Layout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.email_layout, "field 'emailLayout' and method 'onViewClicked'");
    target.emailLayout = Utils.castView(view, R.id.email_layout, "field 'emailLayout'", LinearLayout.class);
    emailLayoutView = view;
    view.setOnClickListener(new QAEmailClickListener(this, target));
    // The four buttons below are not activity fields. Their views are kept only here so unbind can
    // clear their listeners.
    view = Utils.findRequiredView(source, R.id.btn_in_app_chats, "method 'onViewClicked'");
    inAppChatsView = view;
    view.setOnClickListener(new QAInAppChatsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new QAFeedbackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'onViewClicked'");
    submitOrderView = view;
    view.setOnClickListener(new QASubmitOrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_other, "method 'onViewClicked'");
    otherView = view;
    view.setOnClickListener(new QAOtherClickListener(this, target));
  }

  @Override
  public void unbind() {
    QAActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.mainTitle = null;
    target.titleLayout = null;
    target.title = null;
    target.content = null;
    target.num = null;
    target.ans1Layout = null;
    target.ans2Layout = null;
    target.emailLayout = null;

    // Detaching each listener stops the views from holding the listeners, which hold this binding
    // and the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    emailLayoutView.setOnClickListener(null);
    emailLayoutView = null;
    inAppChatsView.setOnClickListener(null);
    inAppChatsView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
