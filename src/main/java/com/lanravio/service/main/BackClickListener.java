/*
 * Forwards a debounced click on the FAQ screen's back view to FaqActivity.backClick, which
 * finishes the activity, so rapid repeat taps are dropped.
 */
package com.lanravio.service.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener
  extends DebouncingOnClickListener
{
  final FaqActivity_ViewBinding binding;
  final FaqActivity activity;
  
  BackClickListener(FaqActivity_ViewBinding paramFaqActivity_ViewBinding, FaqActivity paramFaqActivity)
  {
    super();
    this.binding = paramFaqActivity_ViewBinding;
    this.activity = paramFaqActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.activity.backClick();
  }
}
