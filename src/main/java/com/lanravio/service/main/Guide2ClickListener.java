/*
 * Forwards a debounced click on the second guide view to FaqActivity.guide2Click, which posts
 * ChangePageEvent(1, 0), logs analytics and finishes the activity.
 */
package com.lanravio.service.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Guide2ClickListener
  extends DebouncingOnClickListener
{
  final FaqActivity_ViewBinding binding;
  final FaqActivity activity;
  
  Guide2ClickListener(FaqActivity_ViewBinding paramFaqActivity_ViewBinding, FaqActivity paramFaqActivity)
  {
    super();
    this.binding = paramFaqActivity_ViewBinding;
    this.activity = paramFaqActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.activity.guide2Click();
  }
}
